/*
 * Empty marker object whose type alone announces an itinerary cancellation.
 */
package fr.nornetor.views.map.events;

public class CancelItineraryEvent {

    public CancelItineraryEvent() {

    }
}
