/*
 * Contract for fetching itineraries: an asynchronous, cancellable request for a list, and a lookup
 * of one itinerary by id.
 */
package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.util.List;

import okhttp3.Call;

public interface ItineraryClient {

    public Call loadItineraries(ItineraryRequest itineraryRequest, ItineraryClientCallback<List<Itinerary>> callback);

    public Itinerary loadItineraryDetails(String itineraryId);
}
