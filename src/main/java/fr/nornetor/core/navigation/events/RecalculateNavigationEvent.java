package fr.nornetor.core.navigation.events;

/**
 * Asks the navigation to recalculate the itinerary.
 */
public class RecalculateNavigationEvent {

    /**
     * When true, the recalculation runs even if the last one is recent.
     */
    public boolean force = false;

    public RecalculateNavigationEvent() {

    }
}
