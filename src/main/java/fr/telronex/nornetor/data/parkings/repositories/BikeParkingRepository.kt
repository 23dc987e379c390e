package fr.telronex.nornetor.data.parkings.repositories

import fr.nornetor.core.engine.Bounds
import fr.telronex.nornetor.data.parkings.BikeParking
import fr.telronex.nornetor.data.parkings.MinimalBikeParking
import fr.telronex.nornetor.data.parkings.repositories.localdatasources.BikeParkingLocalDataSource
import fr.telronex.nornetor.data.parkings.repositories.remotedatasources.BikeParkingRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A repository to fetch bike parking data
 *
 * @property bikeParkingRemoteDataSource The remote data source to use
 * @property bikeParkingLocalDataSource The local data source to use
 */
class BikeParkingRepository(
    private val bikeParkingRemoteDataSource: BikeParkingRemoteDataSource,
    private val bikeParkingLocalDataSource: BikeParkingLocalDataSource
) {
    /**
     * Load a list of bike parking in the given [bounds]
     */
    suspend fun getInBounds(bounds: Bounds): List<MinimalBikeParking> =
        withContext(Dispatchers.IO) { bikeParkingRemoteDataSource.loadInBounds(bounds) }

    /**
     * Load a bike parking by its [id]
     *
     * @param id The parking id
     * @param forceRefresh Forces the repository to ask the remote data source instead of loading
     * it from the local data source, if any
     */
    suspend fun get(id: Long, forceRefresh: Boolean): BikeParking? =
        withContext(Dispatchers.IO) {
            // The local lookup always runs, even when forceRefresh is true, because takeIf only
            // discards its result. The remote source is queried when a refresh is forced or
            // nothing is stored locally. Whatever it returns is saved locally, so later calls
            // without forceRefresh can be served from there.
            bikeParkingLocalDataSource.get(id)
                .takeIf { !forceRefresh }
                ?: bikeParkingRemoteDataSource.get(id)
                    .also { bikeParkingLocalDataSource.save(it) }
        }
}
