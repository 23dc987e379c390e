package fr.nornetor.core.itinerary.clients;

import fr.nornetor.core.itinerary.ItineraryRequest;

/**
 * Source of itineraries. Results arrive through the callbacks passed in, not as return values.
 */
public interface ItineraryClient {

    /**
     * Triggers an itinerary request.
     *
     * @param request   The request to be sent to the itinerary client.
     * @param callback  The ItineraryListCallback in charge of handling itinerary response.
     */
    void loadItineraries(ItineraryRequest request, ItineraryListCallback callback);

    /**
     * Triggers an itinerary details request.
     *
     * @param id        The id of the itinerary to load.
     * @param callback  The ItineraryCallback in charge of handling itinerary details response.
     */
    void loadItineraryDetails(String id, ItineraryCallback callback);

}
