/*
 * Converts a GeoLocation into an Android Location by copying its coordinates, bearing and speed,
 * with accuracy narrowed to Float.
 */
package fr.nornetor.views.map.ui.extensions

import android.location.Location
import fr.nornetor.core.engine.GeoLocation

fun GeoLocation.toLocation(): Location = Location("").also { location ->
    location.longitude = this.geoPoint.longitude
    location.latitude = this.geoPoint.latitude
    location.accuracy = this.accuracy.toFloat()
    location.bearing = this.bearing
    location.speed = this.speed
}
