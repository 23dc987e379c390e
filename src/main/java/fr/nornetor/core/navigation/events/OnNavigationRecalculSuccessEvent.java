package fr.nornetor.core.navigation.events;

import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;

/**
 * Posted when a recalculated itinerary replaces or precedes the current one.
 */
public class OnNavigationRecalculSuccessEvent {

    public final CurrentFeedbackableItineraries currentFeedbackableItineraries;

    public OnNavigationRecalculSuccessEvent(CurrentFeedbackableItineraries currentFeedbackableItineraries) {
        this.currentFeedbackableItineraries = currentFeedbackableItineraries;
    }
}
