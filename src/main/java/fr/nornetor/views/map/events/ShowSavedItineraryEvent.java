/*
 * Wraps a saved itinerary in a public, non-final field that the constructor sets.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.Itinerary;

public class ShowSavedItineraryEvent {
    public ShowSavedItineraryEvent(Itinerary savedItinerary) {
        this.savedItinerary = savedItinerary;
    }

    public Itinerary savedItinerary;
}
