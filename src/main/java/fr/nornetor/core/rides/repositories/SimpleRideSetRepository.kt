/*
 * Tracks whether ride set data is ready with a flag stored in shared preferences, and refreshes
 * that data from the server. loadFromServer clears the flag and requests the ride sets. On success
 * or failure alike it sets the flag back to true before notifying the listener, so a failed
 * request still completes the refresh. init() only marks the data ready and starts no request.
 */
package fr.nornetor.core.rides.repositories

import android.content.Context

import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.rides.RideSet
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideSetDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SimpleRideSetRepository(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    val remoteRideSetDataSource: RemoteRideSetDataSource,
    val localRideSetDataSource: LocalRideSetDataSource
) : RideSetRepository {

    override fun init() {
        setAsReady()
    }

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        loadFromServer(listener)
    }

    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener) {
        // Cleared before the request so isReady() is false while the call is pending.
        setAsNotReady()
        remoteRideSetDataSource.getRideSets(object : NornetorCallback<List<RideSet>> {
            override fun onSuccess(rideSets: List<RideSet>) {
                setAsReady()
                listener.onDataRefreshed()
            }

            // A failure is handled exactly like success: the flag is restored and the listener
            // notified.
            override fun onFailure(failure: ClientFailure) {
                setAsReady()
                listener.onDataRefreshed()
            }
        })
    }

    override fun isReady(): Boolean {
        return prefs.getBoolean(PREFS_RIDESETS_BASE_DATA_LOADED)
    }

    fun setAsReady() {
        prefs.editBoolean(
            PREFS_RIDESETS_BASE_DATA_LOADED,
            true
        )
    }

    fun setAsNotReady() {
        prefs.editBoolean(
            PREFS_RIDESETS_BASE_DATA_LOADED,
            false
        )
    }

    companion object {
        /**
         * This key is separate from the ride repository's key, so the two readiness flags change
         * independently.
         */
        private const val PREFS_RIDESETS_BASE_DATA_LOADED = "prefs_ridesets_base_data_loaded"
    }

}
