/*
 * Serves ride sets from the local data source first and falls back to the remote one, saving what
 * it fetches locally; both lookups run on the IO dispatcher.
 */
package fr.telronex.nornetor.data.rides.repositories

import fr.telronex.nornetor.data.rides.MinimalRideSet
import fr.telronex.nornetor.data.rides.RideSet
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideSetLocalDataSource
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideSetRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RideSetRepository(
    private val rideSetRemoteDataSource: RideSetRemoteDataSource,
    private val rideSetLocalDataSource: RideSetLocalDataSource
) {

    suspend fun getAll(): List<MinimalRideSet> = withContext(Dispatchers.IO) {
        // An empty local list counts as a miss, so if the remote also returns nothing, each later
        // call asks the remote again.
        rideSetLocalDataSource.getAll().ifEmpty {
            rideSetRemoteDataSource.getAll().also {
                rideSetLocalDataSource.saveAll(it)
            }
        }
    }

    suspend fun getDetails(id: Long): RideSet = withContext(Dispatchers.IO) {
        rideSetLocalDataSource.get(id) ?: rideSetRemoteDataSource.getDetails(id).also {
            rideSetLocalDataSource.save(it)
        }
    }

}
