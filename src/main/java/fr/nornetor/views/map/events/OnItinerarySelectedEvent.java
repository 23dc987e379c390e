/*
 * Holds either an Itinerary or just its id string; whichever constructor is used, the other field
 * stays null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.Itinerary;

public class OnItinerarySelectedEvent {
    public Itinerary itinerary;
    public String itineraryId;

    public OnItinerarySelectedEvent(Itinerary itinerary) {
        this.itinerary = itinerary;
    }

    public OnItinerarySelectedEvent(String itineraryId) {
        this.itineraryId = itineraryId;
    }
}
