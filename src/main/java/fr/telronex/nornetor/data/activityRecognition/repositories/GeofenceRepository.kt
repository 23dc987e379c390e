/*
 * Stores geofences through a local data source and logs an event for each successful addition.
 * addGeofence may refuse a LastIdle geofence whose center is closer than its own radius to the
 * latest stored LastIdle one. Otherwise it runs the data source's nearby-removal and
 * retype-to-Other steps for that type, then inserts the geofence. Cleanup of old Other geofences
 * and loading the set to monitor are separate calls.
 */
package fr.telronex.nornetor.data.activityRecognition.repositories

import fr.telronex.nornetor.data.activityRecognition.Geofence
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.GeofenceLocalDataSource
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeofenceRepository(
    private val eventLogRepository: EventLogRepository,
    private val geofenceLocalDataSource: GeofenceLocalDataSource,
) {
    suspend fun addGeofence(geofence: Geofence): Boolean {
        // Do not add new geofence LastIdle if close to latest one
        if (
            geofence.type == Geofence.Type.LastIdle &&
            (geofenceLocalDataSource.getForType(geofence.type).lastOrNull()?.geoPoint?.let { geofence.geoPoint.distanceTo(it) } ?: Double.MAX_VALUE) < geofence.radius
        ) {
            return false
        }
        // These steps act on rows already stored, because the new geofence is only inserted
        // afterwards.
        geofenceLocalDataSource.removeNearbyGeofencesForType(geofence)
        geofenceLocalDataSource.updateGeofencesTypeToOther(geofence.type)
        geofenceLocalDataSource.add(geofence)
        eventLogRepository.save(EventLog.Geofence.Add(geofence.regionId))
        return true
    }

    suspend fun clearOldGeofences() {
        geofenceLocalDataSource.deleteOldOtherGeofences()
    }

    suspend fun getForStartMonitoring(): List<Geofence> = withContext(Dispatchers.IO) {
        geofenceLocalDataSource.getForStartMonitoring()
    }
}
