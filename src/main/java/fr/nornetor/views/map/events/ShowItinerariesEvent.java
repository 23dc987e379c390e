/*
 * Carries a list of itineraries together with an ItineraryRequest.Builder, and optionally which
 * itinerary is selected. The two-argument constructor leaves selectedItinerary null, and neither
 * constructor copies the list or the builder.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.util.List;

public class ShowItinerariesEvent {
    public Itinerary selectedItinerary;
    public List<Itinerary> itineraries;
    public ItineraryRequest.Builder requestBuilder;

    public ShowItinerariesEvent(List<Itinerary> itineraries, ItineraryRequest.Builder requestBuilder) {
        this.itineraries = itineraries;
        this.requestBuilder = requestBuilder;
    }

    public ShowItinerariesEvent(Itinerary selectedItinerary, List<Itinerary> itineraries, ItineraryRequest.Builder requestBuilder) {
        this.selectedItinerary = selectedItinerary;
        this.itineraries = itineraries;
        this.requestBuilder = requestBuilder;
    }
}
