/*
 * Keeps a saved readiness flag for bike parking data around a remote load, and tells a listener
 * when a refresh ends. Both refresh and loadFromServer clear the flag in shared preferences, then
 * ask the remote source to load all parkings. Its callback sets the flag again and notifies the
 * listener, whether the load succeeded or failed. isReady reads the same flag, and init sets it
 * without loading anything, so readiness here means no load is in progress rather than that data
 * arrived.
 */
package fr.nornetor.core.parkings.repositories

import android.content.Context
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.parkings.BikeParking
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource
import fr.nornetor.core.parkings.repositories.datasources.remote.RemoteBikeParkingDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

internal class SimpleBikeParkingRepository(private var context: Context,
                                           private var prefs: SharedPreferencesRepository,
                                           private var parkingClient: RemoteBikeParkingDataSource,
                                           private var parkingRepository: LocalBikeParkingDataSource)

    : BikeParkingRepository {

    override fun isEnabled(): Boolean {
        return prefs.getBoolean(PREFS_SHOW_PARKINGS)
    }

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        setAsNotReady()
        loadFromServer(listener)
    }

    /**
     * The flag is cleared here too, so calling this directly rather than through refresh still
     * reads as not ready until the callback runs.
     */
    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener) {
        setAsNotReady()
        parkingClient.loadAll(object : NornetorCallback<List<BikeParking>> {
            override fun onSuccess(parkings: List<BikeParking>) {
                // Update the preference
                setAsReady()
                listener.onDataRefreshed()
            }

            // Setting the flag back on failure keeps isReady from staying false after a failed
            // load; the failure itself goes no further, and the listener gets the same call as on
            // success.
            override fun onFailure(failure: ClientFailure) {
                // dismiss the error
                setAsReady()
                listener.onDataRefreshed()
            }
        })
    }

    override fun shouldDisplayFromTileserver() : Boolean {
        return true;
    }

    override fun init() {
        setAsReady()
    }

    override fun isReady(): Boolean {
        return prefs.getBoolean(PREFS_BASE_DATA_LOADED)
    }

    fun setAsReady() {
        prefs.editBoolean(PREFS_BASE_DATA_LOADED, true)
    }

    fun setAsNotReady() {
        prefs.editBoolean(PREFS_BASE_DATA_LOADED, false)
    }

    companion object {
        private const val PREFS_SHOW_PARKINGS = "show_parkings"
        private const val PREFS_BASE_DATA_LOADED = "prefs_bike_parking_base_data_loaded" // true if bootstrapping is done
    }
}
