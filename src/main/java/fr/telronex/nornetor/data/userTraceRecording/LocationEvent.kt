/*
 * Holds one recorded location sample and builds it from stored LocationEventDao rows, putting zero
 * or an empty list in place of each missing optional measurement.
 */
package fr.telronex.nornetor.data.userTraceRecording

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.databases.userTraceRecording.LocationEventDao
import kotlinx.datetime.Instant

data class LocationEvent(
    val created: Instant,
    val geoPoint: GeoPoint,
    val sessionId: String,
    val speed: Double = 0.0,
    val accuracy: Double = 0.0,
    val accelerometer: List<Int> = emptyList(),
    val distanceFromPrevious: Double = 0.0,
    val elevationFromPrevious: Double = 0.0,
)

fun List<LocationEventDao>.toLocationEventList(): List<LocationEvent> {
    return map { it.toLocationEvent() }
}

fun LocationEventDao.toLocationEvent(): LocationEvent {
    // Each nullable DAO field falls back to 0.0, so a row with no stored speed gives speed 0.0.
    // Null entries are dropped from the accelerometer list.
    return LocationEvent(
        created = created,
        geoPoint = GeoPoint(latitude, longitude, altitude),
        sessionId = sessionId,
        speed = speed ?: 0.0,
        accuracy = accuracy ?: 0.0,
        accelerometer = accelerometer?.list?.filterNotNull() ?: ArrayList(),
        distanceFromPrevious = distanceFromPrevious ?: 0.0,
        elevationFromPrevious = elevationFromPrevious ?: 0.0,
    )
}
