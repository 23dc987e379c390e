/*
 * Carries an ItineraryRequest.Builder in a final field, shared with the sender rather than copied.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.ItineraryRequest;

public class ShowItineraryFlyoverEvent {
    public final ItineraryRequest.Builder requestBuilder;

    public ShowItineraryFlyoverEvent(ItineraryRequest.Builder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }
}
