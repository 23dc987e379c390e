/*
 * Plain state holder, not a ViewModel, keeping an optional waypoint index, a request builder and
 * an edit flag.
 */
package fr.nornetor.views.map.viewmodels;

import fr.nornetor.core.itinerary.ItineraryRequest;

public class MapItineraryWaypointsSummaryViewModel {
    public Integer numWaypointToUpdateAfterSearch = null;
    public ItineraryRequest.Builder requestBuilder;
    public boolean showMapOnEdit = false;
}
