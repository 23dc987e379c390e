/*
 * Two final fields set once from the constructor's arguments, the itineraries and the section,
 * neither of them copied nor checked for null.
 */
package fr.nornetor.core.navigation.events;

import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;
import fr.nornetor.core.itinerary.ItinerarySection;

/**
 * Posted when navigation starts, with the itineraries and the first section followed.
 */
public class OnNavigationStartedEvent {

    public final CurrentFeedbackableItineraries currentFeedbackableItineraries;
    /**
     * No check ties this section to the itineraries above.
     */
    public final ItinerarySection section;

    public OnNavigationStartedEvent(CurrentFeedbackableItineraries currentFeedbackableItineraries, ItinerarySection section) {
        this.currentFeedbackableItineraries = currentFeedbackableItineraries;
        this.section = section;
    }
}
