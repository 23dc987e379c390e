package fr.nornetor.core.navigation.events;

/**
 * Posted when the location leaves the itinerary.
 */
public class OnNavigationOffTrackEvent {

    public final boolean isRecalculable;

    public OnNavigationOffTrackEvent(boolean isRecalculable) {
        this.isRecalculable = isRecalculable;
    }
}
