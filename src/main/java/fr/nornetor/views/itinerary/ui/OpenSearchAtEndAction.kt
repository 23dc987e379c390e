package fr.nornetor.views.itinerary.ui

import fr.nornetor.core.engine.Waypoint

import androidx.compose.runtime.MutableState
import fr.nornetor.views.MainActivity

/**
 * Action to open the search fragment for a new waypoint at the end.
 *
 * When invoked:
 * 1. It displays the search screen with the position after the last waypoint selected
 * 2. It passes the current waypoints list to the search screen
 * 3. It sets up a callback to update the waypoints list when the search screen returns results
 *
 * @param currentWaypoints List of current waypoints in the itinerary
 * @param activity The main activity for navigation
 * @param updateWaypoints Callback to update the waypoints list
 */
private class OpenSearchAtEndAction(
        private val currentWaypoints: MutableState<List<Waypoint>>,
        private val activity: MainActivity,
        private val updateWaypoints: (List<Waypoint>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // size is one past the last index, so it selects a new slot after every waypoint. Two
        // waypoints give position 2, and an empty list gives 0.
        showSearchFragment(
                currentWaypoints.value.toMutableList(),
                activity,
                currentWaypoints.value.size,
                { updateWaypoints.invoke(it) }
        )
    }
}
