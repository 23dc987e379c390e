/*
 * Tracks whether ride data is ready with a flag stored in shared preferences, and reloads that
 * data from the server. A refresh clears the flag, then requests ride themes. Only if the themes
 * succeed does it request rides, and then it asks for saved itineraries for every distinct route
 * of the locally stored rides. On every outcome the flag is set back to true before the listener
 * is notified once, so a failed fetch still ends the refresh with the data marked ready.
 */
package fr.nornetor.core.rides.repositories

import android.content.Context

import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource
import fr.nornetor.core.rides.Ride
import fr.nornetor.core.rides.RideTheme
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SimpleRideRepository(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    val remoteRideDataSource: RemoteRideDataSource,
    val localRideDataSource: LocalRideDataSource,
    val remoteSavedItineraryDataSource: RemoteSavedItineraryDataSource
) : RideRepository {

    /**
     * Runs the local theme refresh, then marks the data ready without making any server call.
     */
    override fun init() {
        localRideDataSource.refreshThemesInDatabase()
        setAsReady()
    }

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        loadFromServer(listener)
    }

    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener) {
        // Cleared first so isReady() reports false for the whole asynchronous load; each callback
        // path below sets it back to true.
        setAsNotReady()

        remoteRideDataSource.getRideThemes(object : NornetorCallback<List<RideTheme>> {

            override fun onSuccess(themes: List<RideTheme>) {
                // Rides are requested only after themes succeed; a theme failure skips the rides
                // request entirely.
                remoteRideDataSource.getRides(object : NornetorCallback<List<Ride>> {

                    override fun onSuccess(rides: List<Ride>) {
                        // Load saved itineraries for rides
                        val listOfUriItineraryRides = arrayListOf<String>()
                        // With the feature unavailable the list stays empty, but it is still
                        // passed to loadRideSavedItineraries below.
                        if (AppFeature.RIDES.isAvailable(context)) {
                            localRideDataSource.all().forEach { ride ->
                                if (!listOfUriItineraryRides.contains(ride.routeAToB)) {
                                    ride.routeAToB?.let { listOfUriItineraryRides.add(it) }
                                }
                                if (!listOfUriItineraryRides.contains(ride.routeBToA)) {
                                    ride.routeBToA?.let { listOfUriItineraryRides.add(it) }
                                }
                            }
                        }
                        remoteSavedItineraryDataSource.loadRideSavedItineraries(listOfUriItineraryRides)

                        // The flag is set before notifying, so a listener that checks isReady()
                        // sees true.
                        setAsReady()
                        listener.onDataRefreshed()
                    }

                    // A rides failure is handled like success: the flag is restored and the
                    // listener notified, but no saved itineraries are requested.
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

    /**
     * Because the flag lives in shared preferences it survives restarts; if a load is interrupted
     * midway, the flag stays false until init() or a later refresh sets it.
     */
    override fun isReady(): Boolean {
        return prefs.getBoolean(PREFS_RIDE_BASE_DATA_LOADED)
    }

    fun setAsReady() {
        prefs.editBoolean(
            PREFS_RIDE_BASE_DATA_LOADED,
            true
        )
    }

    fun setAsNotReady() {
        prefs.editBoolean(
            PREFS_RIDE_BASE_DATA_LOADED,
            false
        )
    }

    override fun shouldDisplayFromTileserver(): Boolean {
        return true
    }

    companion object {
        private const val PREFS_RIDE_BASE_DATA_LOADED = "prefs_ride_base_data_loaded"
    }

}
