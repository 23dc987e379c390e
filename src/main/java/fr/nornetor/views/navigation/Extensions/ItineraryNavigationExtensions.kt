/*
 * Finds the itinerary geometry point nearest a given position, or its first point when no position
 * is given.
 */
package fr.nornetor.views.navigation.Extensions

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary

fun Itinerary.getClosestPointOnItinerary(point: GeoPoint?): GeoPoint {
    return if (point != null) {
        geometry.minBy {
            it.distanceTo(point)
        }
    } else {
        geometry[0]
    }
}
