/*
 * Serves user places from a local cache and refreshes them from a remote source when forced or
 * when more than 24 hours have passed since the last refresh. Writes go to the remote source
 * first, and the place it returns is stored locally. Create, update and remote refresh then re-run
 * the home and work geofence update.
 */
package fr.telronex.nornetor.data.userPlace.repositories

import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.data.userPlace.repositories.localdatasources.UserPlacesLocalDataSource
import fr.telronex.nornetor.data.userPlace.repositories.remotedatasources.UserPlacesRemoteDataSource
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class UserPlacesRepository(
    val userPlacesRemoteDataSource: UserPlacesRemoteDataSource,
    val userPlacesLocalDataSource: UserPlacesLocalDataSource,
    val geofenceService: GeofenceService
) {
    /**
     * Null until the first refresh and treated as the distant past, so the first read always goes
     * to the remote source.
     */
    var lastRefresh: Instant? = null

    suspend fun getUserPlaces(forceRefresh: Boolean): List<UserPlace> = withContext(Dispatchers.IO) {
        val localUserPlaces = userPlacesLocalDataSource.getUserPlaces()
        // Kept because needRefresh sets lastRefresh to now before the fetch, so a failed fetch can
        // restore it.
        val previousRefresh = lastRefresh

        if (needRefresh(forceRefresh)) {
            val remoteUserPlaces = try {
                userPlacesRemoteDataSource.getUserPlaces()
            } catch (e: Exception) {
                lastRefresh = previousRefresh
                throw e
            }
            userPlacesLocalDataSource.createUserPlaces(remoteUserPlaces)
            // The nested getUserPlaces(false) sees the refresh time just set, so it reads the
            // cache instead of refreshing again.
            updateHomeAndWorkGeofences()
            remoteUserPlaces
        } else {
            localUserPlaces
        }
    }

    suspend fun createUserPlace(userPlace: UserPlace): UserPlace = withContext(Dispatchers.IO){
        val createdPlace = userPlacesRemoteDataSource.createUserPlace(userPlace)
        userPlacesLocalDataSource.addUserPlace(createdPlace)
        updateHomeAndWorkGeofences()
        createdPlace
    }

    suspend fun updateUserPlace(userPlace: UserPlace): UserPlace = withContext(Dispatchers.IO){
        val updatedUserPlace = userPlacesRemoteDataSource.updateUserPlace(userPlace)
        userPlacesLocalDataSource.updateUserPlace(updatedUserPlace)
        updateHomeAndWorkGeofences()
        updatedUserPlace
    }

    /**
     * The local delete runs only if the remote removal returns without throwing.
     */
    suspend fun removeUserPlace(id: Long) {
        userPlacesRemoteDataSource.removeUserPlace(id)
        userPlacesLocalDataSource.deleteUserPlace(id)
    }

    /**
     * Returning true also records now as the refresh time. For example, a refresh 25 hours ago
     * gives 25 > 24 and refreshes, while one exactly 24 hours ago does not.
     */
    fun needRefresh(forceRefresh: Boolean): Boolean {
        val now = Clock.System.now()
        return if (forceRefresh || (now.minus(lastRefresh ?: Instant.DISTANT_PAST).toDouble(
                DurationUnit.HOURS) > 24)
        ) {
            lastRefresh = now
            true
        } else {
            false
        }
    }

    suspend fun updateHomeAndWorkGeofences() {
        getUserPlaces(false)
        geofenceService.updateHomeWorkGeoFences()
    }
}
