/*
 * Serves ride data to callers by wrapping the remote and local ride sources and the
 * saved-itinerary source, running every call on the IO dispatcher so callers can suspend from any
 * context. Most methods pass straight through to the remote source. Single-ride lookup reads the
 * local store first and writes remote results back to it. It then fills the ride's outbound and
 * return routes from the saved-itinerary source.
 */
package fr.telronex.nornetor.data.rides.repositories

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.data.rides.RideTheme
import fr.telronex.nornetor.data.rides.UserRide
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSource
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideRemoteDataSource
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RideRepository(
    private val rideRemoteDataSource: RideRemoteDataSource,
    private val rideLocalDataSource: RideLocalDataSource,
    private val savedItineraryRemoteDataSource: SavedItineraryRemoteDataSource
) {
    suspend fun getByGeoPoint(
        geoPoint: GeoPoint?,
        maxItemsNumber: Int,
        rideTheme: RideTheme? = null,
        searchRadius: Int? = null
    ): List<MinimalRide> {
        // Only the first page is requested, with maxItemsNumber as its size, and the paging data
        // is dropped, so at most one page of rides comes back.
        return withContext(Dispatchers.IO) {
            val page = 1
            val paginatedResult = rideRemoteDataSource.loadByGeoPoint(
                geoPoint,
                page,
                maxItemsNumber,
                rideTheme,
                searchRadius
            )
            return@withContext paginatedResult.results
        }
    }

    suspend fun getFavorites(): PaginatedResult<MinimalRide> {
        return withContext(Dispatchers.IO) {
            // Favorites take two remote calls: the user-ride entries are fetched first and then
            // passed in to resolve the rides themselves.
            val favoritesUserRides = rideRemoteDataSource.getFavoritesUserRides()
            return@withContext rideRemoteDataSource.getFavorites(favoritesUserRides)
        }
    }

    suspend fun getFromIdList(ids: List<Long>): PaginatedResult<MinimalRide> {
        return withContext(Dispatchers.IO) {
            rideRemoteDataSource.getFromIdList(ids)
        }
    }

    suspend fun getCreated(): PaginatedResult<MinimalRide> {
        return withContext(Dispatchers.IO) {
            rideRemoteDataSource.getCreated()
        }
    }

    suspend fun getPartnerRides(partnerId: Long): PaginatedResult<MinimalRide> {
        return withContext(Dispatchers.IO) {
            rideRemoteDataSource.getPartnerRides(partnerId)
        }
    }

    suspend fun getCreatorRides(creatorId: Long): PaginatedResult<MinimalRide> {
        return withContext(Dispatchers.IO) {
            rideRemoteDataSource.getCreatorRides(creatorId)
        }
    }

    suspend fun get(id: Long, forceRefresh: Boolean): Ride {
        return withContext(Dispatchers.IO) {
            // A cached ride is returned without a network call unless forceRefresh is set; a miss
            // or a forced refresh fetches it remotely and overwrites the local copy.
            var ride: Ride? = rideLocalDataSource.get(id)

            if (ride == null || forceRefresh) {
                ride = rideRemoteDataSource.get(id)
                rideLocalDataSource.save(ride)
            }

            // The linked routes are loaded remotely on every call, cached or not, and only when
            // their id fields are non-null.
            ride.routeAToBId?.let {
                ride.routeAToB = savedItineraryRemoteDataSource.get(it.toInt())
            }
            ride.routeBToAId?.let {
                ride.routeBToA = savedItineraryRemoteDataSource.get(it.toInt())
            }

            ride
        }
    }

    suspend fun addRideToFavorites(id: Long): UserRide {
        return withContext(Dispatchers.IO) {
            rideRemoteDataSource.addRideToFavorites(id)
        }
    }

    /**
     * Removal runs for its side effect only and returns nothing to the caller.
     */
    suspend fun removeRideFromFavorites(id: Long) {
        withContext(Dispatchers.IO) {
            rideRemoteDataSource.removeRideFromFavorites(id)
        }
    }
}
