/*
 * Keeps a weather-alerts screen's state in a ViewModel so it survives configuration changes: an
 * alert list that starts empty, plus an itinerary id and itinerary that both start null.
 */
package fr.nornetor.views.itinerary.viewmodels;

import androidx.lifecycle.ViewModel;

import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;

import java.util.ArrayList;

public class SavedItineraryWeatherAlertsFragmentViewModel extends ViewModel {
    public ArrayList<SavedItineraryWeatherAlert> weatherAlerts = new ArrayList<>();
    public String savedItineraryId = null;
    public SavedItinerary savedItinerary = null;
}
