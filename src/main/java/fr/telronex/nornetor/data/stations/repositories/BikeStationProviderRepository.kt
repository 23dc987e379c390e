/*
 * Looks up a bike station provider by id in the local data source first. On a miss it fetches the
 * full provider list remotely, saves it locally and then reads the id again.
 */
package fr.telronex.nornetor.data.stations.repositories

import fr.telronex.nornetor.data.stations.BikeStationProvider
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationProviderLocalDataSource
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationProviderRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BikeStationProviderRepository(
    private val bikeStationProviderRemoteDataSource: BikeStationProviderRemoteDataSource,
    private val bikeStationProviderLocalDataSource: BikeStationProviderLocalDataSource,
) {
    /**
     * Runs on the IO dispatcher. Every local miss triggers a full remote fetch, and any exception
     * from that call reaches the caller.
     */
    suspend fun get(id: Int): BikeStationProvider? = withContext(Dispatchers.IO) {
        bikeStationProviderLocalDataSource.get(id)
            ?: run {
                val bikeStationProviders = bikeStationProviderRemoteDataSource.get()
                bikeStationProviderLocalDataSource.save(bikeStationProviders)
                // Returns null when the fetched list lacks this id.
                bikeStationProviderLocalDataSource.get(id)
            }
    }
}
