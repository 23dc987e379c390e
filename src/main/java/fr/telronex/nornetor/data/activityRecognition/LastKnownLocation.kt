package fr.telronex.nornetor.data.activityRecognition

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.databases.activityRecognition.LastKnownLocationDao
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Maps one-to-one in order; an empty list yields an empty list.
 */
fun List<LastKnownLocationDao>.toLastKnownLocationList() = map { it.toLastKnownLocation() }

fun LastKnownLocationDao.toLastKnownLocation() = LastKnownLocation(
    created = created,
    geoPoint = GeoPoint(latitude = latitude, longitude = longitude),
    source = source
)

/**
 * A place where the user was seen, kept to date back the start of a ride detected late.
 */
data class LastKnownLocation(
    val created: Instant,
    val geoPoint: GeoPoint,
    val source: Source,
) {
    constructor(geoPoint: GeoPoint, source: Source) : this(Clock.System.now(), geoPoint, source)

    enum class Source { Default, Geofence }
}
