package fr.telronex.nornetor.data.activityRecognition

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.databases.activityRecognition.GeofenceDao
import kotlinx.datetime.Instant

fun List<GeofenceDao>.toGeofenceList() = map { it.toGeofence() }

fun GeofenceDao.toGeofence() = Geofence(
    id = id,
    type = type,
    created = created,
    geoPoint = GeoPoint(latitude = latitude, longitude = longitude),
    radius = radius ?: 0L,
    regionId = regionId
)

/**
 * A circle around a point the user is expected to leave when starting a ride (home, work, last
 * stop...). regionId names the circle for the native geofencing service and carries its centre.
 */
data class Geofence(
    val id: Long,
    val type: Type,
    val created: Instant,
    val geoPoint: GeoPoint,
    val radius: Long,
    val regionId: String,
) {
    constructor(type: Type, creationDate: Instant, geoPoint: GeoPoint, radius: Long) :
        this(0, type, creationDate, geoPoint, radius, Region(geoPoint).id)

    enum class Type { Home, Work, LastIdle, LastAppStateChange, LastDelayStop, LastEndOfRecording, Other }

    data class Region(val geoPoint: GeoPoint) {
        val id: String get() = "${geoPoint.latitude},${geoPoint.longitude}"

        companion object {
            /** The region named by [id], or null when the id is not of the "latitude,longitude" form. */
            fun hydrate(id: String): Region? {
                val parts = id.split(",")
                if (parts.size != 2) return null
                val latitude = parts[0].toDoubleOrNull() ?: return null
                val longitude = parts[1].toDoubleOrNull() ?: return null
                return Region(GeoPoint(latitude = latitude, longitude = longitude))
            }
        }
    }
}
