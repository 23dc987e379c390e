/*
 * Receives the outcome of loading several itineraries: success with the list, or failure.
 */
package fr.nornetor.core.itinerary.clients;

import fr.nornetor.core.itinerary.Itinerary;

import java.util.List;

public interface ItineraryListCallback {

    void success(List<Itinerary> itineraries);

    void failure();
}
