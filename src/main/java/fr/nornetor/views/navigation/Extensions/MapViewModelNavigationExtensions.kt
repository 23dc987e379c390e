/*
 * Widens the map's GPS bounds when the current position is far from a target point, so that both
 * stay in view. Small distances leave the map as it is.
 */
package fr.nornetor.views.navigation.Extensions

import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.map.viewmodels.MapViewModel

fun MapViewModel.updateOffTrackBounds(currentGeoPoint: GeoPoint, targetGeoPoint: GeoPoint, duration: Double) {
    val minimumOffTrackDistanceToAdaptMap = 75.0
    // At 75 or less (in distanceTo's units), the map is not adapted.
    if (currentGeoPoint.distanceTo(targetGeoPoint) > minimumOffTrackDistanceToAdaptMap) {
        val points = mutableListOf(currentGeoPoint, targetGeoPoint)
        // Mirror the target around the current position so the current point stays centred
        val latReverseCurrentTarget = points[0].latitude - (points[1].latitude - points[0].latitude)
        val lngReverseCurrentTarget = points[0].longitude - (points[1].longitude - points[0].longitude)
        // For example, current (10, 20) and target (11, 22) give the mirrored point (9, 18).
        points.add(GeoPoint(latReverseCurrentTarget, lngReverseCurrentTarget))
        val bounds = Bounds(points)
        bounds.expand()
        updateGpsBoundsAndCursor(bounds, 45.0, duration)
    }
}
