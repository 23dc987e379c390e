/*
 * Declares the asynchronous operations on a saved route's weather alerts: listing those of one
 * itinerary, and creating, updating and removing one, each reporting its result to a
 * NornetorCallback.
 */
package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;

import java.util.List;

public interface SavedItineraryWeatherAlertClient {

    void loadForItinerary(long partId, final NornetorCallback<List<SavedItineraryWeatherAlert>> callback);

    void create(SavedItineraryWeatherAlert weatherAlert, final NornetorCallback<SavedItineraryWeatherAlert> callback);

    void update(SavedItineraryWeatherAlert weatherAlert, final NornetorCallback<SavedItineraryWeatherAlert> callback);

    void remove(SavedItineraryWeatherAlert savedItineraryWeatherAlert, NornetorCallback<SavedItineraryWeatherAlert> callback);

}
