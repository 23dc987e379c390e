/*
 * Removes one waypoint from the shared state, then reports the shortened list.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.Waypoint

private class WaypointRemoveAction(
    val items: MutableState<List<Waypoint>>,
    val updateWaypoints: (List<Waypoint>) -> Unit,
    val item: Waypoint
) : () -> Unit {
    override fun invoke() {
        val mutable = items.value.toMutableList()
        // remove drops only the first element equal to item; if none matches, the unchanged copy
        // is still stored and reported.
        mutable.remove(item)
        items.value = mutable
        updateWaypoints(items.value)
    }
}

/**
 * Click action of a waypoint's remove button.
 */
internal fun removeWaypointAction(
    items: MutableState<List<Waypoint>>,
    updateWaypoints: (List<Waypoint>) -> Unit,
    item: Waypoint
): () -> Unit = WaypointRemoveAction(items, updateWaypoints, item)
