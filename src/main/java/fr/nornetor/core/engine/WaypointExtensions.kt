/*
 * These Waypoint helpers check whether a location is set and whether the title matches the current
 * location.
 */
package fr.nornetor.core.engine

import android.content.Context

fun Waypoint.hasLocation() = latitude != 0.0 && longitude != 0.0

fun Waypoint.isCurrentLocation(context: Context) = title == GeoAddress.currentLocation().getTitle(context)
