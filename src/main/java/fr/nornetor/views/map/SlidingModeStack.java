/*
 * Keeps the history of map panels as a stack whose top is the panel on screen, and tells listeners
 * and the event bus when that changes. push prunes the stack before adding: it removes older
 * copies of the new mode, entries above a navigation or home panel, and other dismissable panels.
 * popWithEvent and popUntil remove entries and then post, through postEventForSlidingMode, the bus
 * event for the panel now reached. The anchor of the top item decides whether the panel is hidden,
 * collapsed or anchored. Iteration runs from bottom to top, as for any Vector, so "after" in
 * method names means nearer the top.
 */
package fr.nornetor.views.map;

import android.content.Context;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.events.OnAddressSelectedEvent;
import fr.nornetor.views.map.events.OnBackToNavigationEvent;
import fr.nornetor.views.map.events.OnBikeStationSelectedEvent;
import fr.nornetor.views.map.events.OnEditItineraryEvent;
import fr.nornetor.views.map.events.OnNothingSelectedEvent;
import fr.nornetor.views.map.events.OnParkingSelectedEvent;
import fr.nornetor.views.map.events.OnPoiSelectedEvent;
import fr.nornetor.views.map.events.OnReportSelectedEvent;
import fr.nornetor.views.map.events.OnRideHomeSelectedEvent;
import fr.nornetor.views.map.events.OnRideSelectedEvent;
import fr.nornetor.views.map.events.OnRideSetHomeSelectedEvent;
import fr.nornetor.views.map.events.OnRideSetSelectedEvent;
import fr.nornetor.views.map.events.OnUserTripSelectedEvent;
import fr.nornetor.views.map.events.ShowItinerariesEvent;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.map.events.ShowItineraryPreviewEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import static fr.nornetor.views.map.SlidingMode.*;

/**
 * Inherited calls such as pop, clear and remove bypass the listeners; they hear only of items
 * added through push, of setAsNone, and of popWithEvent emptying the stack.
 */
public class SlidingModeStack extends Stack<SlidingModeStackItem> {
    public final AppBus bus;
    public final List<SlidingModeStackListener> listeners;
    public final SharedPreferencesRepository prefs;

    public SlidingModeStack(Context context, AppBus bus, SharedPreferencesRepository prefs) {
        this.listeners = new ArrayList<>();
        this.bus = bus;
        this.prefs = prefs;
    }

    /**
     * Empties the stack without posting any bus event, unlike popWithEvent on the last entry, but
     * still tells each listener that no panel is shown.
     */
    public void setAsNone() {
        clear();
        for (SlidingModeStackListener listener : listeners) {
            listener.onNoSlidingMode();
        }
    }

    public void addListener(SlidingModeStackListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SlidingModeStackListener listener) {
        listeners.remove(listener);
    }

    /**
     * Copies the payload of the argument into the lowest entry with the same mode and returns that
     * entry; with no such entry the argument is returned unchanged. Stack order and listeners are
     * untouched, and the existing entry keeps its anchor.
     */
    public SlidingModeStackItem update(SlidingModeStackItem itemToPush) {
        SlidingModeStackItem slidingModeStackItem = getSlidingModeStackItem(itemToPush.slidingMode);
        if (slidingModeStackItem != null) {
            slidingModeStackItem.updateFrom(itemToPush);
            itemToPush = slidingModeStackItem;
        }
        return itemToPush;
    }

    @Override
    public SlidingModeStackItem push(SlidingModeStackItem itemToPush) {
        // A POI opened over a ride, or a ride opened over a ride set, keeps the dismissable panels below it
        boolean hasRideSet = itemToPush.slidingMode == POI && hasRide();

        if (itemToPush.slidingMode == RIDE_DETAILS && hasRideSet()) {
            hasRideSet = true;
        }

        // While a navigation panel is on the stack, a new navigation replaces the old one, and any
        // other mode clears everything above the first navigation entry instead of removing its
        // own older copy; e.g. [NAVIGATION, POI] plus PARKING becomes [NAVIGATION] before PARKING
        // is added.
        if (hasMode(NAVIGATION)) {
            if (itemToPush.slidingMode == NAVIGATION) {
                removeInStack(itemToPush.slidingMode);
            } else {
                removeAllInStackAfter(NAVIGATION);
            }
        } else {
            // Without navigation, every older entry of the same mode is removed so the new one
            // ends up alone on top.
            removeInStack(itemToPush.slidingMode);
        }

        // Either home panel clears everything from the lowest home upward; e.g. [ADDRESS,
        // RIDE_HOME, POI] plus RIDESET_HOME leaves [ADDRESS] before the push.
        if (itemToPush.slidingMode == RIDE_HOME || itemToPush.slidingMode == RIDESET_HOME) {
            removeAllInStackAfter(RIDE_HOME);
            removeAllInStackAfter(RIDESET_HOME);
            removeInStack(RIDE_HOME);
            removeInStack(RIDESET_HOME);
        }

        // Without the flag, pushing a dismissable panel removes every other dismissable entry
        // anywhere in the stack, so the new one is the only dismissable entry; non-dismissable
        // entries stay.
        if (!hasRideSet && isDismissable(itemToPush.slidingMode)) {
            Iterator<SlidingModeStackItem> iterator = iterator();
            while (iterator.hasNext()) {
                if (isDismissable(iterator.next().slidingMode)) {
                    iterator.remove();
                }
            }
        }

        // Listeners are called after the item is on the stack, so current() already returns it
        // inside onNewSlidingMode.
        SlidingModeStackItem item = super.push(itemToPush);
        for (SlidingModeStackListener listener : listeners) {
            listener.onNewSlidingMode(itemToPush);
        }
        return item;
    }

    /**
     * ITINERARY, NAVIGATION, USER_TRIP_STEP, ITINERARY_LOOP_GENERATION, both home modes,
     * RIDESET_PREVIEW and NONE are not dismissable.
     */
    public boolean isDismissable(SlidingMode slidingMode) {
        return (slidingMode == ADDRESS ||
                slidingMode == BIKE_STATION ||
                slidingMode == ITINERARY_PREVIEW ||
                slidingMode == ITINERARY_EDIT ||
                slidingMode == ITINERARY_FLYOVER ||
                slidingMode == PARKING ||
                slidingMode == POI ||
                slidingMode == REPORT ||
                slidingMode == RIDE_DETAILS ||
                slidingMode == RIDESET_DETAILS);
    }

    /**
     * Returns false when the stack was already empty or when the entry under the removed one has
     * no event; when the removal leaves the stack empty it posts OnNothingSelectedEvent and
     * notifies listeners.
     */
    public boolean popWithEvent() {
        if (!isEmpty()) {
            pop();
            if (!isEmpty()) {
                // The new top is popped in turn by rePostEventForLastSlidingMode and stays off the
                // stack once its event is posted.
                return rePostEventForLastSlidingMode();
            }
            bus.post(new OnNothingSelectedEvent());
            for (SlidingModeStackListener listener : listeners) {
                listener.onNoSlidingMode();
            }
            return true;
        }
        return false;
    }

    /**
     * Pops down to the topmost entry of the mode and posts its event; that entry is popped too
     * unless it was already on top. E.g. [RIDE_HOME, RIDE_DETAILS, POI] with RIDE_DETAILS: pop
     * starts as POI without removal, pop() removes POI, then pop() removes RIDE_DETAILS, leaving
     * [RIDE_HOME]. Listeners are not notified.
     */
    public boolean popUntil(SlidingMode slidingMode) {
        if (isEmpty() || !hasMode(slidingMode)) {
            return false;
        }
        SlidingModeStackItem pop = current();
        while (!isEmpty() && !pop.slidingMode.equals(slidingMode)) {
            pop = pop();
        }
        return postEventForSlidingMode(pop);
    }

    /**
     * Pops the top and posts its event; if the mode has no event the item goes back through push,
     * which prunes again and notifies listeners. On an empty stack pop throws EmptyStackException.
     */
    public boolean rePostEventForLastSlidingMode() {
        SlidingModeStackItem item = pop();
        if (postEventForSlidingMode(item)) {
            return true;
        }
        push(item);
        return false;
    }

    /**
     * Builds each event from the payload fields its factory sets; NONE, ITINERARY_LOOP_GENERATION
     * and RIDESET_PREVIEW have no case and return false.
     */
    public final boolean postEventForSlidingMode(SlidingModeStackItem item) {
        switch (item.slidingMode) {
            case ADDRESS:
                bus.post(new OnAddressSelectedEvent(item.address));
                return true;
            case BIKE_STATION:
                bus.post(new OnBikeStationSelectedEvent(item.station));
                return true;
            case REPORT:
                bus.post(new OnReportSelectedEvent(item.report));
                return true;
            case PARKING:
                bus.post(new OnParkingSelectedEvent(item.parking));
                return true;
            case ITINERARY:
                bus.post(new ShowItinerariesEvent(item.selectedItinerary, item.mainItineraries, item.requestBuilder));
                return true;
            case ITINERARY_PREVIEW:
                bus.post(new ShowItineraryPreviewEvent());
                return true;
            case ITINERARY_EDIT:
                bus.post(new OnEditItineraryEvent(item.selectedItinerary));
                return true;
            case ITINERARY_FLYOVER:
                bus.post(new ShowItineraryFlyoverEvent(item.requestBuilder));
                return true;
            case RIDE_DETAILS:
                // Dereferences item.ride, so a RIDE_DETAILS item needs a non-null ride.
                bus.post(new OnRideSelectedEvent(item.ride.getId()));
                return true;
            case RIDE_HOME:
                bus.post(new OnRideHomeSelectedEvent(item.shouldCenterToPosition));
                return true;
            case RIDESET_HOME:
                bus.post(new OnRideSetHomeSelectedEvent());
                return true;
            case RIDESET_DETAILS:
                bus.post(new OnRideSetSelectedEvent(item.rideSet));
                return true;
            case POI:
                bus.post(new OnPoiSelectedEvent(item.poi));
                return true;
            case USER_TRIP_STEP:
                bus.post(new OnUserTripSelectedEvent(item.userTrip));
                return true;
            case NAVIGATION:
                bus.post(new OnBackToNavigationEvent(item.currentFeedbackableItineraries));
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns NONE for an empty stack, so callers can switch on the result without a null check.
     */
    public SlidingMode currentMode() {
        return isEmpty() ? NONE : (lastElement()).slidingMode;
    }

    public SlidingModeStackItem current() {
        if (isEmpty()) {
            return null;
        }
        return lastElement();
    }

    public boolean currentIsAddress() {
        return currentIsMode(ADDRESS);
    }

    public boolean currentIsItinerary() {
        return currentIsMode(ITINERARY);
    }

    public boolean currentIsItineraryPreview() {
        return currentIsMode(ITINERARY_PREVIEW);
    }

    public boolean currentIsItineraryEdit() {
        return currentIsMode(ITINERARY_EDIT);
    }

    public boolean currentIsItineraryFlyover() {
        return currentIsMode(ITINERARY_FLYOVER);
    }

    public boolean currentIsItineraryLoopGeneration() {
        return currentIsMode(ITINERARY_LOOP_GENERATION);
    }

    public boolean currentIsNavigation() {
        return currentIsMode(NAVIGATION);
    }

    public boolean currentIsUserTripStep() {
        return currentIsMode(USER_TRIP_STEP);
    }

    public boolean currentIsReport() {
        return currentIsMode(REPORT);
    }

    public boolean currentIsRide() {
        return currentIsMode(RIDE_DETAILS);
    }

    public boolean currentIsRideHome() {
        return currentIsMode(RIDE_HOME);
    }

    public boolean currentIsRideSet() {
        return currentIsMode(RIDESET_DETAILS);
    }

    public boolean currentIsRideSetHome() {
        return currentIsMode(RIDESET_HOME);
    }

    public boolean currentIsRideSetPreview() {
        return currentIsMode(RIDESET_PREVIEW);
    }

    public boolean currentIsPoi() {
        return currentIsMode(POI);
    }

    public boolean currentIsBikeStation() {
        return currentIsMode(BIKE_STATION);
    }

    public boolean currentIsParking() {
        return currentIsMode(PARKING);
    }

    /**
     * True only for an empty stack, not for a top item whose mode is NONE.
     */
    public boolean currentIsNone() {
        return isEmpty();
    }

    public boolean hasMode(SlidingMode slidingMode) {
        Iterator<SlidingModeStackItem> iterator = iterator();
        while (iterator.hasNext()) {
            if ((iterator.next()).slidingMode == slidingMode) {
                return true;
            }
        }
        return false;
    }

    public SlidingModeStackItem getSlidingModeStackItem(SlidingMode slidingMode) {
        for (SlidingModeStackItem slidingModeStackItem : this) {
            if (slidingModeStackItem.slidingMode == slidingMode) {
                return slidingModeStackItem;
            }
        }
        return null;
    }

    public boolean hasRideSet() {
        return hasMode(RIDESET_DETAILS);
    }

    public boolean hasRideSetPreview() {
        return hasMode(RIDESET_PREVIEW);
    }

    public boolean hasRide() {
        return hasMode(RIDE_DETAILS);
    }

    public boolean hasItinerary() {
        return hasMode(ITINERARY);
    }

    public boolean hasNavigation() {
        return hasMode(NAVIGATION);
    }

    public boolean hasUserTrip() {
        return hasMode(USER_TRIP_STEP);
    }

    public boolean hasItineraryFloyver() {
        return hasMode(ITINERARY_FLYOVER);
    }

    public boolean currentIsMode(SlidingMode slidingMode) {
        try {
            if (currentIsNone()) {
                return false;
            }
            return (lastElement()).slidingMode == slidingMode;
        } catch (Exception e) {
            return currentIsMode(slidingMode);
        }
    }

    /**
     * Anchor -1 means hidden, and an empty stack counts as hidden; shouldHidePanel gives the same
     * answer.
     */
    public boolean canHidePanel() {
        return currentIsNone() || (lastElement()).anchor == -1;
    }

    public boolean shouldHidePanel() {
        return currentIsNone() || (lastElement()).anchor == -1;
    }

    /**
     * A positive anchor means anchored; an empty stack answers true here as well as in the hide
     * checks.
     */
    public boolean shouldAnchorPanel() {
        return currentIsNone() || (lastElement() != null && (lastElement()).anchor > 0);
    }

    /**
     * Anchor 0 means collapsed; unlike the other checks, an empty stack gives false.
     */
    public boolean shouldCollapsePanel() {
        return !currentIsNone() && (lastElement()) != null && (lastElement()).anchor == 0;
    }

    public int getAnchor() {
        return currentIsNone() ? 1 : (lastElement()).anchor;
    }

    public void removeInStack(SlidingMode slidingMode) {
        Iterator<SlidingModeStackItem> iterator = iterator();
        while (iterator.hasNext()) {
            if ((iterator.next()).slidingMode == slidingMode) {
                iterator.remove();
            }
        }
    }

    /**
     * Keeps only entries of the mode, e.g. [RIDE_HOME, POI, RIDE_HOME] becomes [RIDE_HOME,
     * RIDE_HOME]; if the mode is absent the stack ends up empty.
     */
    public void removeAllInStackExcept(SlidingMode slidingMode) {
        Iterator<SlidingModeStackItem> iterator = iterator();
        while (iterator.hasNext()) {
            if ((iterator.next()).slidingMode != slidingMode) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes every entry above the lowest entry of the mode except further entries of that mode;
     * e.g. [ADDRESS, NAVIGATION, POI] after NAVIGATION gives [ADDRESS, NAVIGATION]. Nothing
     * changes when the mode is absent.
     */
    public void removeAllInStackAfter(SlidingMode slidingMode) {
        Iterator<SlidingModeStackItem> iterator = iterator();
        boolean hasBeenFound = false;
        while (iterator.hasNext()) {
            if ((iterator.next()).slidingMode == slidingMode) {
                hasBeenFound = true;
            } else if (hasBeenFound) {
                iterator.remove();
            }
        }
    }

    /**
     * Leaves RIDESET_PREVIEW in place and fires no listener or event.
     */
    public void removeAllTourismModesInStack() {
        removeInStack(RIDE_HOME);
        removeInStack(RIDESET_HOME);
        removeInStack(RIDESET_DETAILS);
        removeInStack(RIDE_DETAILS);
    }

    public interface SlidingModeStackListener {
        void onNewSlidingMode(SlidingModeStackItem item);

        void onNoSlidingMode();
    }

}
