/*
 * Shows a compass-style navigation panel. It listens on the event bus for navigation start,
 * progress and stop, points the compass at the arrival and at the next turn, and fills in the
 * distance, road name, destination and instruction icon. The view fields are bound by the
 * MapNavigationFullscreenCompassView_ subclass after its layout is inflated, so the handlers
 * expect them to be set before any event arrives. Start and stop events, and detaching from the
 * window, drive the compass's start and stop.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryInstructionType;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionTypeAndroidExtensionsKt;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.compass.CompassView;
import fr.telronex.nornetor.units.Distances;
import fr.telronex.nornetor.units.ValueUnit;

@AndroidEntryPoint
public class MapNavigationFullscreenCompassView extends Hilt_MapNavigationFullscreenCompassView {

    /**
     * Null until MapNavigationFullscreenCompassView_.onViewChanged binds it from the inflated
     * layout, as with the other view fields below.
     */
    protected TextView txtDistance;

    protected TextView txtDistanceUnit;

    protected TextView txtInstruction;

    protected TextView txtDestination;

    protected CompassView viewCompass;

    protected ImageView imgInstructionType;

    public MapNavigationFullscreenCompassView(Context context) {
        super(context);
    }

    public MapNavigationFullscreenCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        // Nothing to do
    }

    public void reset() {
    }

    @Subscribe
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent event) {
        if (event.state == null || event.state.getCurrentInstruction() == null) {
            return;
        }

        // Example: at 10 to the next instruction, with a next one present, the panel shows that
        // next instruction with its own distanceFromPreviousInstruction, say 240. At 10 with no
        // next instruction, or at 20, the current instruction and its distance stay.
        ItineraryInstruction instruction = event.state.getCurrentInstruction();
        double distance = event.state.getDistanceToNextInstruction();
        // Close to the current instruction: show the next one instead
        if (event.state.getDistanceToNextInstruction() < 15
                && event.state.getNextInstruction() != null) {
            instruction = event.state.getNextInstruction();
            distance = instruction.getDistanceFromPreviousInstruction();
        }

        viewCompass.setArrival(event.state.getCurrentItinerary().getArrival().toGeoPoint());
        // The turn point is the point of the instruction's section geometry at the instruction's
        // index, so the compass aims at where the maneuver happens.
        GeoPoint turnPoint = instruction.section.getGeometry().get(instruction.getIndexInGeometry());
        viewCompass.setMainTarget(turnPoint);

        // The cast truncates, so 240.9 is formatted as 240.
        ValueUnit distanceValueUnit = Distances.INSTANCE.getValueUnit((long) distance, false, false);
        txtDistance.setText(distanceValueUnit.getValue());
        txtDistanceUnit.setText(distanceValueUnit.getUnit());

        String streetName = ItineraryInstructionAndroidExtensionsKt.getRoadName(instruction, appContext);
        txtInstruction.setText(Strings.isNullOrEmpty(streetName) ? "" : streetName);

        // The destination title comes from the last waypoint of the current section; an empty
        // waypoint list would throw here.
        String destination = event.state.getCurrentSection().getWaypoints().get(event.state.getCurrentSection().getWaypoints().size() - 1).getTitle();
        txtDestination.setText(appContext.getString(R.string.navigation_itinerary_towards) + " " + destination);

        // Arrival gets its own icon; every other type takes its drawable from the type extension.
        if (instruction.getType() == ItineraryInstructionType.REACHED_YOUR_DESTINATION) {
            imgInstructionType.setImageResource(R.drawable.gv_ic_itinerary_arrival);
        } else {
            imgInstructionType.setImageResource(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawable(instruction.getType()));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // In the layout editor the compass is left alone. In the running app it is stopped before
        // the base class handles the detach.
        if (!isInEditMode()) {
            viewCompass.stop();
        }
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onNavigationStopped(OnNavigationStoppedEvent event) {
        viewCompass.stop();
    }

    @Subscribe
    public void onNavigationStarted(OnNavigationStartedEvent event) {
        viewCompass.start();
        if (event.currentFeedbackableItineraries.getCurrent() != null) {
            viewCompass.setArrival(event.currentFeedbackableItineraries.getCurrent().getItinerary().getArrival().toGeoPoint());
        }
        // The compass targets the first instruction of the started section; get(0) throws if the
        // section has no instructions.
        ItineraryInstruction instruction = event.section.getInstructions().get(0);
        GeoPoint turnPoint = instruction.section.getGeometry().get(instruction.getIndexInGeometry());
        viewCompass.setMainTarget(turnPoint);
    }

}
