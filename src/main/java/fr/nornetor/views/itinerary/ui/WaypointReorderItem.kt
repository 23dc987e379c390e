/*
 * Builds one row of the reorderable waypoint list. The class holds the list, the drag state, the
 * activity and the update callback. The list calls its invoke operator once per index from a lazy
 * item scope. Each call picks the waypoint at that index and wraps WaypointReorderItemContent in
 * ReorderableItem, which passes the dragging flag through to it.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.MainActivity
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * Reorderable item of the waypoint list shown by [WaypointReorderList].
 */
class WaypointReorderItem(
    private val items: List<Waypoint>,
    private val state: ReorderableLazyListState,
    private val itemsState: MutableState<List<Waypoint>>,
    private val activity: MainActivity,
    private val updateWaypoints: (List<Waypoint>) -> Unit
) {

    /**
     * The operator form lets a caller write item(scope, index) as if it were a composable
     * function.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ){
        // The index must be within items, or the lookup throws. Waypoints should differ by equals,
        // since each one is the drag key.
        val editedWaypoint = items[index]
        // The waypoint itself is the key that identifies the item while it is dragged
        scope.ReorderableItem(
            reorderableState = state,
            key = editedWaypoint,
            content = { isDragging ->
                WaypointReorderItemContent(
                    itemsState,
                    editedWaypoint,
                    state,
                    activity,
                    updateWaypoints,
                )(this, isDragging)
            }
        )
    }
}
