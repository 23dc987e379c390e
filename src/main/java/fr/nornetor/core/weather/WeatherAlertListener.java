/*
 * Listener with one callback that receives a deleted SavedItineraryWeatherAlert.
 */
package fr.nornetor.core.weather;

import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;

public interface WeatherAlertListener {
    void onWeatherAlertDeleted(SavedItineraryWeatherAlert weatherAlert);
}
