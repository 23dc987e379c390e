package fr.nornetor.views.map.ui

import fr.nornetor.core.engine.GeoPoint

/**
 * Callback vide avec un GeoPoint en argument
 */
internal object MapBoxMapWaypointScreenNoOp : (GeoPoint) -> Unit {
    /**
     * Does nothing; the default showWaypointScreen of MapBoxMap.
     */
    override fun invoke(clickPoint: GeoPoint) {
        // ignore
    }
}
