/*
 * Passes an ItineraryRequest.Builder by reference, so the receiver works on the same builder
 * instance.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.ItineraryRequest;

public class OnItineraryEditValidatedEvent {
    public ItineraryRequest.Builder requestBuilder;

    public OnItineraryEditValidatedEvent(ItineraryRequest.Builder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }
}
