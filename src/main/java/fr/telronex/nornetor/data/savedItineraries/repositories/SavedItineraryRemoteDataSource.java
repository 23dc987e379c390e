/*
 * Remote operations on saved itineraries: fetching one, saving a titled list of waypoints, and
 * removing one, all as Kotlin suspend calls.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories;

import fr.nornetor.core.engine.Waypoint;
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException;
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SavedItineraryRemoteDataSource {

    Object get(int savedItineraryId, Continuation<? super SavedItinerary> continuation);

    /**
     * Yields the SavedItinerary built from the title, description and waypoints. Failures may be
     * raised as the declared RemoteDataSourceException.
     */
    Object save(String title,
                String description,
                List<Waypoint> waypoints,
                Continuation<? super SavedItinerary> continuation) throws RemoteDataSourceException;

    /**
     * Identifies the itinerary by a String, while get takes an int.
     */
    Object remove(String id, Continuation<? super Unit> continuation) throws RemoteDataSourceException;
}
