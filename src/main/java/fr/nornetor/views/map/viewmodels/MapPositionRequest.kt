/*
 * Models two kinds of map camera request, by point or by bounds, each with optional bearing and
 * tilt and a refresh flag.
 */
package fr.nornetor.views.map.viewmodels

import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint

sealed class MapPositionRequest {
    /**
     * Every field has a default, so UpdateGeoPoint() carries no camera value at all.
     */
    data class UpdateGeoPoint(
        val bearing: Double? = null,
        val geoPoint: GeoPoint? = null,
        val tilt: Double? = null,
        val zoom: Double? = null,
        val refresh: Boolean = false
    ) : MapPositionRequest()

    data class UpdateBounds(
        val bounds: Bounds,
        val bearing: Double? = null,
        val tilt: Double? = null,
        val refresh: Boolean = false
    ) : MapPositionRequest()
}
