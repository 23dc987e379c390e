/*
 * Identity function on waypoints, returning each one unchanged, as a singleton.
 */
package fr.nornetor.views.itinerary.ui

import fr.nornetor.core.engine.Waypoint

private object WaypointIdentity : (Waypoint) -> Waypoint {
    override fun invoke(waypoint: Waypoint): Waypoint {
        return waypoint
    }
}
