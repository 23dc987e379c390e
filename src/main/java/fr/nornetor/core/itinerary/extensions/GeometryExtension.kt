package fr.nornetor.core.itinerary.extensions

import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import fr.nornetor.core.engine.GeoPoint

/**
 * Simplifies geometry with the Ramer-Douglas-Peucker algorithm
 */
fun List<GeoPoint>.simplify(): List<GeoPoint> {
    // Tolerance is in coordinate units (degrees); 0.0001 (about 11 m) keeps the route's turns. Point
    // takes longitude first, so the order flips here and back below.
    val epsilon = 0.0001
    val points = map { point -> Point.fromLngLat(point.longitude, point.latitude) }
    val simplifiedPoints = PolylineUtils.simplify(points, epsilon, false)
    return simplifiedPoints.map { point ->
        GeoPoint(point.latitude(), point.longitude())
    }
}
