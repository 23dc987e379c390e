package fr.nornetor.core.navigation.events;

import fr.nornetor.core.itinerary.Itinerary;

/**
 * Asks the user whether to go on with the next itinerary.
 */
public class ContinueNavigationUsingNextItineraryQuestionEvent {

    public final Itinerary currentItinerary;
    public final Itinerary nextItinerary;

    public ContinueNavigationUsingNextItineraryQuestionEvent(Itinerary currentItinerary, Itinerary nextItinerary) {
        this.currentItinerary = currentItinerary;
        this.nextItinerary = nextItinerary;
    }
}
