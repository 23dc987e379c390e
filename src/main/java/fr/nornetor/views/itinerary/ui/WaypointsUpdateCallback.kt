package fr.nornetor.views.itinerary.ui

import fr.nornetor.core.engine.Waypoint

/**
 * Callback to update the waypoints list.
 *
 * When invoked:
 * 1. It calls the provided callback with the new waypoints list
 *
 * @param updateWaypoints Callback to update the waypoints list
 */
private class WaypointsUpdateCallback(
        private val updateWaypoints: (MutableList<Waypoint>) -> Unit
) : (MutableList<Waypoint>) -> Unit {
    /**
     * Forwards the same list instance, so the receiver's mutations are visible to the caller.
     */
    override fun invoke(waypoints: MutableList<Waypoint>) {
        updateWaypoints(waypoints)
    }
}
