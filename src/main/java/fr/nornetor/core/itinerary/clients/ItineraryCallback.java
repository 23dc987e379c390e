/*
 * Receives the outcome of loading one itinerary: failure, or success with it.
 */
package fr.nornetor.core.itinerary.clients;

import fr.nornetor.core.itinerary.Itinerary;

public interface ItineraryCallback {
    void failure();

    void success(Itinerary itinerary);
}
