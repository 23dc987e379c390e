/*
 * Tracks through a boolean preference whether bike-station base data has been loaded, and
 * schedules background refreshes of station availability. refresh and loadFromServer clear that
 * flag, fetch providers and then stations from the remote source, and set the flag back before
 * notifying the listener, whether the calls succeed or fail. refreshNearbyBikeStations gathers the
 * ids of locally stored stations around a point and passes them to refreshBikeStations, which
 * enqueues a single unique worker job.
 */
package fr.nornetor.core.bikestations.repositories

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.bikestations.BikeStationProvider
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

/**
 * Simple implementation of BikeStationRepository using Web API Nornetor
 */
class SimpleBikeStationRepository(private var context: Context,
                                  private var remoteBikeStationDataSource: RemoteBikeStationDataSource,
                                  private var bssRepository: LocalBikeStationDataSource,
                                  private var prefs: SharedPreferencesRepository) : BikeStationRepository {

    companion object {
        /**
         * Preference key read by isReady and written by setAsReady and setAsNotReady.
         */
        private const val PREFS_BSS_BASE_DATA_LOADED = "prefs_bss_base_data_loaded"
        /**
         * Input-data key under which refreshBikeStations hands the station ids to the worker.
         */
        private const val EXTRA_IDS = "extra_ids"

        // Radius around the current location used to select nearby stations
        private const val NEARBY_BIKE_STATION_RADIUS = 1500
    }

    override fun isEnabled(): Boolean {
        return prefs.getBoolean("show_vls")
    }

    override fun init() {
        // remote datasource: nothing to load
        setAsReady()
    }

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        setAsNotReady()
        loadFromServer(listener)
    }

    /**
     * Stations are requested only after the providers call succeeds, so a provider failure skips
     * them entirely. Each of the three paths ends with setAsReady and one onDataRefreshed call, so
     * the flag is restored and the listener released even on failure.
     */
    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener) {
        setAsNotReady()
        remoteBikeStationDataSource.loadProviders(object : NornetorCallback<List<BikeStationProvider>> {

            override fun onSuccess(providers: List<BikeStationProvider>) {
                remoteBikeStationDataSource.loadStations(object : NornetorCallback<List<BikeStation>> {
                    override fun onSuccess(stations: List<BikeStation>) {
                        setAsReady()
                        listener.onDataRefreshed()
                    }

                    override fun onFailure(failure: ClientFailure) {
                        setAsReady()
                        listener.onDataRefreshed()
                    }
                })
            }

            override fun onFailure(failure: ClientFailure) {
                setAsReady()
                listener.onDataRefreshed()
            }
        })
    }

    override fun isReady(): Boolean {
        return prefs.getBoolean(PREFS_BSS_BASE_DATA_LOADED)
    }

    fun setAsReady() {
        prefs.editBoolean(PREFS_BSS_BASE_DATA_LOADED, true)
    }

    fun setAsNotReady() {
        prefs.editBoolean(PREFS_BSS_BASE_DATA_LOADED, false)
    }

    /**
     * The ids travel as a primitive long array in the work input. The worker class name is the
     * unique work name, and REPLACE cancels any pending or running job of that name, so repeated
     * calls never queue a second refresh.
     */
    override fun refreshBikeStations(ids: IdList) {
        val data = Data.Builder()
                .putLongArray(EXTRA_IDS, ids.toPrimitiveArray())
                .build()
        val request = OneTimeWorkRequest.Builder(UpdateBikeStationsAvailabilitiesWorker::class.java)
                .setInputData(data)
                .build()
        WorkManager.getInstance(context)
                .beginUniqueWork(UpdateBikeStationsAvailabilitiesWorker::class.java.name, ExistingWorkPolicy.REPLACE, request)
                .enqueue()
    }

    /**
     * The loop's destructuring takes each station's first component, its id. An area with no
     * stored stations still enqueues a job, with an empty id array.
     */
    override fun refreshNearbyBikeStations(currentLocation: GeoPoint) {
        val bounds = Bounds(currentLocation, NEARBY_BIKE_STATION_RADIUS)
        val bikeStations = bssRepository.inBounds(bounds)
        val bikeStationIds = IdList()
        for ((id) in bikeStations) {
            bikeStationIds.add(id)
        }
        refreshBikeStations(bikeStationIds)
    }
}
