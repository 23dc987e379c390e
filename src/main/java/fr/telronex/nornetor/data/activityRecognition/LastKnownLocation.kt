package fr.telronex.nornetor.data.activityRecognition

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.databases.activityRecognition.LastKnownLocationDao

/**
 * Maps one-to-one in order; an empty list yields an empty list.
 */
fun List<LastKnownLocationDao>.toLastKnownLocationList() = map { it.toLastKnownLocation() }

fun LastKnownLocationDao.toLastKnownLocation() = LastKnownLocation(
    created = created,
    geoPoint = GeoPoint(latitude = latitude, longitude = longitude),
    source = source
)
