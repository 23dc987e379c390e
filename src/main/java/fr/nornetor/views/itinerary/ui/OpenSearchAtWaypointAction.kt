package fr.nornetor.views.itinerary.ui

import fr.nornetor.core.engine.Waypoint

import androidx.compose.runtime.MutableState
import fr.nornetor.views.MainActivity

/**
 * Action to open the search fragment at a waypoint.
 *
 * When invoked:
 * 1. It calculates the position to select based on the current list size
 * (0 when empty, 1 with a single waypoint, the last index otherwise)
 * 2. It displays the search screen with that position selected
 * 3. It passes the current waypoints list to the search screen
 * 4. It sets up a callback to update the waypoints list when the search screen returns results
 *
 * @param currentWaypoints List of current waypoints in the itinerary
 * @param activity The main activity for navigation
 * @param updateWaypoints Callback to update the waypoints list
 */
private class OpenSearchAtWaypointAction(
        private val currentWaypoints: MutableState<List<Waypoint>>,
        private val activity: MainActivity,
        private val updateWaypoints: (List<Waypoint>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A copy is passed, so currentWaypoints changes only through updateWaypoints.
        showSearchFragment(
                currentWaypoints.value.toMutableList(),
                activity,
                when {
                    currentWaypoints.value.isEmpty() -> 0
                    currentWaypoints.value.size == 1 -> 1
                    else -> currentWaypoints.value.lastIndex
                },
                { updateWaypoints.invoke(it) }
        )
    }
}
