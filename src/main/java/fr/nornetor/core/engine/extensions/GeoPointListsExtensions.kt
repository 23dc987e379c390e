/*
 * Wraps a list of GeoPoints in a Bounds, handing it a fresh mutable copy rather than the list
 * itself.
 */
package fr.nornetor.core.engine.extensions

import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint

fun List<GeoPoint>.getBounds(): Bounds {
    val geoPoints = mutableListOf<GeoPoint>()
    for (point in this) {
        geoPoints.add(point)
    }
    return Bounds(geoPoints)
}
