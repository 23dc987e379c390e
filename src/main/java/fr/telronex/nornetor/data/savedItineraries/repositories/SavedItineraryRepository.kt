/*
 * Keeps saved itineraries in a local source backed by a remote one, running most calls on the IO
 * dispatcher. Reads return the local list and only go to the remote source when that list is empty
 * or a refresh is forced, and then replace the local contents with what came back. Creation saves
 * remotely and then caches the returned item, while updates and removals change the local copy
 * before the remote one.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories

import fr.nornetor.core.engine.Waypoint
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.data.savedItineraries.repositories.localdatasources.SavedItineraryLocalDataSource
import fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.SavedItineraryRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavedItineraryRepository(private val savedItineraryRemoteDataSource: SavedItineraryRemoteDataSource,
 private val savedItineraryLocalDataSource: SavedItineraryLocalDataSource) {

    suspend fun  getSavedItineraries(forceRefresh: Boolean): List<SavedItinerary> {
        return withContext(Dispatchers.IO) {
            val localResult = savedItineraryLocalDataSource.getSavedItineraries()
            // An empty local list also counts as a miss, so while there are no saved itineraries
            // every call reaches the remote source.
            if (localResult.isEmpty() || forceRefresh) {
                val remoteResult = savedItineraryRemoteDataSource.getFromUserId()
                savedItineraryLocalDataSource.createSavedItineraries(remoteResult)
                remoteResult
            } else {
                localResult
            }
        }
    }

    suspend fun createSavedItinerary(savedItinerary: SavedItinerary, wayPoints: List<Waypoint>): SavedItinerary {
        return  withContext(Dispatchers.IO) {
            // The item returned by the remote save, not the argument, is the one cached and
            // returned.
            var result = savedItineraryRemoteDataSource.save(savedItinerary.computedRouteId, savedItinerary.description, wayPoints)
            savedItineraryLocalDataSource.addSavedItinerary(result)
            result
        }
    }

    suspend fun updateSavedItinerary(savedItinerary: SavedItinerary): SavedItinerary {
        return  withContext(Dispatchers.IO) {
            savedItineraryLocalDataSource.updateSavedItinerary(savedItinerary)
            savedItineraryRemoteDataSource.updateDescription(savedItinerary.id, savedItinerary.computedRouteId, savedItinerary.description)
        }
    }

    suspend fun removeSavedItinerary(id: Int) {
        savedItineraryLocalDataSource.deleteSavedItinerary(id)
        savedItineraryRemoteDataSource.remove(id)
    }
}
