package fr.nornetor.views.itinerary.ui

/**
 * Callback to update the waypoints list.
 *
 * When invoked:
 * 1. It calls the provided callback with the new waypoints list
 *
 * @param updateWaypoints Callback to update the waypoints list
 */
private class WaypointsUpdateCallback(
        private val updateWaypoints: (MutableList<Place>) -> Unit
) : (MutableList<Place>) -> Unit {
    /**
     * Forwards the same list instance, so the receiver's mutations are visible to the caller.
     */
    override fun invoke(waypoints: MutableList<Place>) {
        updateWaypoints(waypoints)
    }
}
