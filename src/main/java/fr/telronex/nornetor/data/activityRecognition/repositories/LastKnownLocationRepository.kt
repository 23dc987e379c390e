/*
 * Keeps a rolling history of last-known locations and finds recent ones near a given point,
 * running all work on the IO dispatcher. Each addition logs an event, stores the location and then
 * trims storage to the newest 100. A lookup reads entries from the last ten minutes, keeps those
 * strictly between zero and 500 distance units from the point, and returns only geofence-sourced
 * ones when any exist.
 */
package fr.telronex.nornetor.data.activityRecognition.repositories

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.LastKnownLocationLocalDataSource
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LastKnownLocationRepository(
    private val eventLogRepository: EventLogRepository,
    private val lastKnownLocationLocalDataSource: LastKnownLocationLocalDataSource,
) {
    private val numberOfMostRecentLocationsToKeep = 100
    /**
     * Units are whatever GeoPoint.distanceTo returns.
     */
    private val distanceMaxForMostRecentNearbyLocations = 500
    /**
     * Minutes, turned into a cutoff instant in getMostRecentNearby.
     */
    private val timeMaxForMostRecentNearbyLocations = 10

    suspend fun addLastKnownLocation(
        geoPoint: GeoPoint,
        source: LastKnownLocation.Source = LastKnownLocation.Source.Default
    ) =
        withContext(Dispatchers.IO) {
            eventLogRepository.save(EventLog.LastKnownLocation.Add())
            lastKnownLocationLocalDataSource.add(LastKnownLocation(geoPoint, source))
            // Trimming runs after the insert, so the new location counts toward the 100 kept.
            lastKnownLocationLocalDataSource.keepOnlyMostRecent(numberOfMostRecentLocationsToKeep)
        }

    suspend fun getMostRecentNearby(geoPoint: GeoPoint): List<LastKnownLocation> =
        withContext(Dispatchers.IO) {
            // At 12:30 the cutoff is 12:20.
            val instant = Clock.System.now()
                .minus(timeMaxForMostRecentNearbyLocations.toDuration(DurationUnit.MINUTES))
            val lastKnownLocations = lastKnownLocationLocalDataSource.getMostRecent(instant)
                .filter {
                    // Both bounds are strict: an entry 300 away passes, while one at 0 (the same
                    // point) or at 500 is dropped.
                    it.geoPoint.distanceTo(geoPoint) < distanceMaxForMostRecentNearbyLocations
                            && it.geoPoint.distanceTo(geoPoint) > 0
                }
            // Prefer geofence-sourced locations when there are any
            lastKnownLocations
                .filter { it.source == LastKnownLocation.Source.Geofence }
                .ifEmpty { lastKnownLocations }
        }
}
