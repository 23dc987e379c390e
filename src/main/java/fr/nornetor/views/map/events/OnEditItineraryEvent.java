/*
 * Carries one itinerary in a final field that is set once at construction.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.Itinerary;

public class OnEditItineraryEvent {
    public final Itinerary itinerary;

    public OnEditItineraryEvent(Itinerary itinerary) {
        this.itinerary = itinerary;
    }
}
