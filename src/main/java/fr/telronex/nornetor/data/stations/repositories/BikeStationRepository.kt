package fr.telronex.nornetor.data.stations.repositories

import fr.nornetor.core.engine.Bounds
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.stations.MinimalBikeStation
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationLocalDataSource
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bike Station repository
 *
 * @param bikeStationRemoteDataSource remote data source for bike stations
 * @param bikeStationLocalDataSource local data source for bike stations
 */
class BikeStationRepository(
    val bikeStationRemoteDataSource: BikeStationRemoteDataSource,
    val bikeStationLocalDataSource: BikeStationLocalDataSource
)
{
    /**
     * Returns all bike stations in a geographical area
     *
     * @param bounds area to search for bike stations
     * @return list of bike stations - May be empty
     */
    suspend fun getInBounds(bounds: Bounds): List<MinimalBikeStation> = withContext(Dispatchers.IO) {
        // Area searches always go to the remote source and are never stored locally.
        bikeStationRemoteDataSource.loadInBounds(bounds)
    }

    /**
     * Returns a bike station, either from local storage or from the remote repository
     *
     * @param id bike station id
     * @param forceRefresh force the refresh of the bike station from the remote repository
     *
     * @return bike station
     */
    suspend fun get(id: Long, forceRefresh: Boolean): BikeStation? = withContext(Dispatchers.IO) {
        // The local lookup also runs when a refresh is forced, and its result is then discarded.
        var bikeStation = bikeStationLocalDataSource.get(id)

        // Return the bike station from the local storage if it exists and the "force refresh" option is false
        if (bikeStation != null && !forceRefresh) {
            return@withContext bikeStation
        }

        // Reached when there is no local copy or a refresh is forced, so the remote value always
        // wins over the local one.
        bikeStation = bikeStationRemoteDataSource.get(id)
        // Each remote fetch overwrites the local copy, so a forced refresh also updates what later
        // non-forced calls return.
        bikeStationLocalDataSource.save(bikeStation)

        return@withContext bikeStation
    }
}
