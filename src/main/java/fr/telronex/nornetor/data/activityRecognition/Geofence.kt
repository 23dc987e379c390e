package fr.telronex.nornetor.data.activityRecognition

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.databases.activityRecognition.GeofenceDao

fun List<GeofenceDao>.toGeofenceList() = map { it.toGeofence() }

fun GeofenceDao.toGeofence() = Geofence(
    id = id,
    type = type,
    created = created,
    geoPoint = GeoPoint(latitude = latitude, longitude = longitude),
    radius = radius ?: 0L,
    regionId = regionId
)
