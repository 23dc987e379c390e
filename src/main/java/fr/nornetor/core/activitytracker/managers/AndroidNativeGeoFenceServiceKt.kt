/*
 * Converts app Geofence values into Play services geofences that never expire, keyed by regionId
 * and sized by the app point and radius.
 */
@file:JvmName("AndroidNativeGeoFenceServiceKt")

package fr.nornetor.core.activitytracker.managers

import fr.telronex.nornetor.data.activityRecognition.Geofence

fun List<Geofence>.toNativeGeofenceList(): List<com.google.android.gms.location.Geofence> = this
    .map {
        com.google.android.gms.location.Geofence.Builder()
            .setRequestId(it.regionId)
            .setCircularRegion(it.geoPoint.latitude, it.geoPoint.longitude, it.radius.toFloat())
            .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
            .setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT)
            .build()
    }
