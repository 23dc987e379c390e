/*
 * Reverses the current waypoint order and reports the new list to updateWaypoints, without writing
 * the state itself.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.Waypoint

private class SearchItineraryReverseWaypoints(val updateWaypoints: (List<Waypoint>) -> Unit, val currentWaypoints: MutableState<List<Waypoint>>) :

    () -> Unit {
        override fun invoke() {
            updateWaypoints(currentWaypoints.value.reversed())
        }
    }
