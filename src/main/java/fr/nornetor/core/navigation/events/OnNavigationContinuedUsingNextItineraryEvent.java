/*
 * Carries one final CurrentFeedbackableItineraries reference, which the constructor stores as
 * given, with no copy or null check.
 */
package fr.nornetor.core.navigation.events;

import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;

/**
 * Posted when navigation goes on with the next itinerary.
 */
public class OnNavigationContinuedUsingNextItineraryEvent {

    /**
     * Public and final, read directly by listeners.
     */
    public final CurrentFeedbackableItineraries currentFeedbackableItineraries;

    public OnNavigationContinuedUsingNextItineraryEvent(CurrentFeedbackableItineraries currentFeedbackableItineraries) {
        this.currentFeedbackableItineraries = currentFeedbackableItineraries;
    }
}
