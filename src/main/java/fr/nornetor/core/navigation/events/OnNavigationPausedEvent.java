/*
 * Carries a final CurrentFeedbackableItineraries reference, stored by the constructor as given,
 * with no copy or null check.
 */
package fr.nornetor.core.navigation.events;

import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;

/**
 * Posted when navigation is paused.
 */
public class OnNavigationPausedEvent {

    /**
     * Public and final, read directly by listeners.
     */
    public final CurrentFeedbackableItineraries currentFeedbackableItineraries;

    public OnNavigationPausedEvent(CurrentFeedbackableItineraries currentFeedbackableItineraries) {
        this.currentFeedbackableItineraries = currentFeedbackableItineraries;
    }
}
