package fr.nornetor.views.itinerary.ui

import fr.nornetor.core.engine.Waypoint

import androidx.compose.runtime.MutableState
import fr.nornetor.views.MainActivity

/**
 * Action to open the search fragment with the first waypoint selected.
 *
 * When invoked:
 * 1. It displays the search screen with the first (starting) waypoint selected
 * 2. It passes the current waypoints list to the search screen
 * 3. It sets up a callback to update the waypoints list when the search screen returns results
 *
 * @param currentWaypoints List of current waypoints in the itinerary
 * @param activity The main activity for navigation
 * @param updateWaypoints Callback to update the waypoints list
 */
private class OpenSearchAtStartAction(
        private val currentWaypoints: MutableState<List<Waypoint>>,
        private val activity: MainActivity,
        private val updateWaypoints: (List<Waypoint>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Position 0 selects the starting waypoint. toMutableList hands the search screen a copy,
        // so the state changes only when results come back through updateWaypoints.
        showSearchFragment(
                currentWaypoints.value.toMutableList(),
                activity,
                0,
                { updateWaypoints(it) }
        )
    }
}
