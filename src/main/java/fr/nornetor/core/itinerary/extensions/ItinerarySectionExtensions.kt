/*
 * Gives the smallest distance from a point to any vertex of a section's geometry, or
 * Double.MAX_VALUE when the geometry is empty.
 */
package fr.nornetor.core.itinerary.extensions

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.ItinerarySection

fun ItinerarySection.distanceTo(geoPoint: GeoPoint): Double {
    var distance = Double.MAX_VALUE
    for(point in geometry) {
        val d = point.distanceTo(geoPoint)
        if(d < distance) {
            distance = d
        }
    }
    return distance
}
