/*
 * Itinerary request history whose add passes each request on to addObject under the key
 * itinerary_request_history, holding the Context it was built with.
 */
package fr.nornetor.core.itinerary.repositories;

import android.content.Context;

import fr.nornetor.core.itinerary.ItineraryRequest;

public class SharedPrefsItineraryRequestHistoryRepository implements ItineraryRequestHistoryRepository {

    public Context context;

    public SharedPrefsItineraryRequestHistoryRepository(Context context) {
        this.context = context;
    }

    @Override
    public void add(ItineraryRequest request) {
        addObject("itinerary_request_history", request);
    }

    public void addObject(String prefsRes, ItineraryRequest object) {

    }
}
