/*
 * Builds a card click action that calls showSearchFragment with a fresh copy of the current list,
 * the activity, the waypoint's index and a WaypointListCallback wrapping updateWaypoints.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.MainActivity

private class WaypointSearchOpener(
    val items: MutableState<List<Waypoint>>,
    val activity: MainActivity,
    val item: Waypoint,
    val updateWaypoints: (List<Waypoint>) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        // The index is read at click time; indexOf gives the first equal waypoint's position, or
        // -1 if the item is no longer listed.
        showSearchFragment(
            items.value.toMutableList(),
            activity,
            items.value.indexOf(item),
            WaypointListCallback(updateWaypoints)
        )
    }
}

/**
 * Click action of a waypoint card: opens the search for that waypoint's position.
 */
internal fun waypointSearchAction(
    items: MutableState<List<Waypoint>>,
    activity: MainActivity,
    item: Waypoint,
    updateWaypoints: (List<Waypoint>) -> Unit
): () -> Unit = WaypointSearchOpener(items, activity, item, updateWaypoints)
