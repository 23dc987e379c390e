/*
 * Remote store of saved itineraries. Most operations are asynchronous and report through a
 * callback. The two list loads by route ids or ride ids instead return their result directly to
 * the caller.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.RouteReorderRequest;
import fr.nornetor.core.itinerary.SavedItinerary;

import java.util.List;

public interface RemoteSavedItineraryDataSource {

    void loadSomeSavedItineraries(List<String> ids, NornetorCallback<List<SavedItinerary>> callback);

    List<SavedItinerary> loadUserSavedItineraries(List<String> routeIds);

    List<SavedItinerary> loadRideSavedItineraries(List<String> rideIds);

    void loadUserRelated(NornetorCallback<List<SavedItinerary>> callback);

    void updateDescription(String id, String title, String description, NornetorCallback<SavedItinerary> callback);

    void save(String type, String id, List<Waypoint> waypoints, NornetorCallback<SavedItinerary> callback);

    void remove(SavedItinerary savedItem, NornetorCallback<SavedItinerary> callback);

    /**
     * Delivers the waypoint list that comes back for the reorder request, the same type the remote
     * reorder endpoint is converted into.
     */
    void routeReorder(RouteReorderRequest request, NornetorCallback<List<Waypoint>> callback);
}
