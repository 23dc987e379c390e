/*
 * Map click handler that discards the clicked point, so clicks do nothing.
 */
package fr.nornetor.views.itinerary.ui

import fr.nornetor.core.engine.GeoPoint

internal object IgnoreMapClick : (GeoPoint) -> Unit {
    override fun invoke(clickPoint: GeoPoint) {
        // do nothing
    }
}
