package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.RouteReorderRequest;
import fr.nornetor.core.itinerary.SavedItinerary;

import java.util.List;

/**
 * Client for my trips methods
 */
public interface SavedItineraryClient {

    /**
     * Save current itinerary guidance as 'my trips'
     */
    void save(String title, String description, List<Waypoint> waypoints, final NornetorCallback<SavedItinerary> callback);

    /**
     * Request to delete 'my trips'
     */
    void remove(SavedItinerary savedItinerary, final NornetorCallback<SavedItinerary> callback);

    /**
     * Update user related my trips
     */
    void loadUserRelated(final NornetorCallback<List<SavedItinerary>> callback);

    /**
     * Update description my trips
     */
    void updateDescription(String id, String title, String description, final NornetorCallback<SavedItinerary> callback);

    /**
     * Updates user related ride saved itinerary and gets local ride saved itinerary
     * @param ride_saved_itinerary_ids
     * @return list of my trips
     */
    List<SavedItinerary> loadRideSavedItineraries(List<String> ride_saved_itinerary_ids);

    /**
     * Updates user related user saved itinerary sand gets local user saved itinerary
     * @param user_saved_itinerary_ids
     * @return list of my trips
     */
    List<SavedItinerary> loadUserSavedItineraries(List<String> user_saved_itinerary_ids);

    /**
     * Get some saved itineraries by id
     */
    void loadSomeSavedItineraries(List<String> loadSaveItineraryList, NornetorCallback<List<SavedItinerary>> callback);

    /**
     * Get reorder itinerary steps
     */
    void routeReorder(RouteReorderRequest routeReorderRequest, NornetorCallback<List<Waypoint>> callback);
}
