/*
 * Declares suspending remote calls for saved itineraries: fetch one by int id or all of the
 * user's, delete one, save waypoints with a title and description, and change title and
 * description. getFromUserId takes no user id, so implementations must supply it.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources;

import fr.nornetor.core.engine.Waypoint;
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SavedItineraryRemoteDataSource {
    Object get(int id, Continuation<? super SavedItinerary> continuation);

    Object getFromUserId(Continuation<? super List<SavedItinerary>> continuation);

    Object remove(int id, Continuation<? super Unit> continuation);

    Object save(String title, String description, List<Waypoint> waypoints, Continuation<? super SavedItinerary> continuation);

    Object updateDescription(int id, String title, String description, Continuation<? super SavedItinerary> continuation);
}
