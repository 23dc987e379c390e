/*
 * Holds one ItineraryRequest.Builder, null until assigned, in a ViewModel that outlives
 * configuration changes.
 */
package fr.nornetor.views.map.viewmodels;

import androidx.lifecycle.ViewModel;

import fr.nornetor.core.itinerary.ItineraryRequest;

public class MapItineraryWaypointsSummaryFragmentViewModel extends ViewModel {

    public ItineraryRequest.Builder itineraryRequestBuilder = null;
}
