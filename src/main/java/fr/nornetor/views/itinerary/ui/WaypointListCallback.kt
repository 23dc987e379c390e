/*
 * Forwards each waypoint list it receives to updateWaypoints; the search opener hands it to
 * showSearchFragment.
 */
package fr.nornetor.views.itinerary.ui

import fr.nornetor.core.engine.Waypoint

internal class WaypointListCallback(val updateWaypoints: (List<Waypoint>) -> Unit) : (List<Waypoint>) -> Unit {
    override fun invoke(waypoints: List<Waypoint>) {
        updateWaypoints(waypoints)
    }
}
