/*
 * Asynchronous create, update, remove and per-itinerary load operations for weather alerts on
 * saved itineraries, each reporting the alert or the alert list through a callback.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;

import java.util.List;

public interface RemoteSavedItineraryWeatherAlertDataSource {
    void create(SavedItineraryWeatherAlert alert, NornetorCallback<SavedItineraryWeatherAlert> callback);
    void update(SavedItineraryWeatherAlert alert, NornetorCallback<SavedItineraryWeatherAlert> callback);
    void remove(SavedItineraryWeatherAlert alert, NornetorCallback<SavedItineraryWeatherAlert> callback);
    /**
     * The itinerary is identified here by a numeric id, unlike the string ids used by the saved
     * itinerary source.
     */
    void loadForItinerary(long itineraryId, NornetorCallback<List<SavedItineraryWeatherAlert>> callback);
}
