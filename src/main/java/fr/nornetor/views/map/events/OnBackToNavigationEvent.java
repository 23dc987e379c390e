/*
 * Wraps one CurrentFeedbackableItineraries instance, stored as given, in a public field for the
 * event's receiver.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;

public class OnBackToNavigationEvent {
    public CurrentFeedbackableItineraries currentFeedbackableItineraries;

    public OnBackToNavigationEvent(CurrentFeedbackableItineraries currentFeedbackableItineraries) {
        this.currentFeedbackableItineraries = currentFeedbackableItineraries;
    }
}
