package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import kotlin.jvm.internal.Ref

internal class InsertWaypointBeforeLast(
    private val waypoint: Waypoint,
    private val itinerarySearchViewModel: ItinerarySearchViewModel,
    private val newStepToAdd: Ref.ObjectRef<MutableState<Waypoint?>>,
    private val currentWaypoints: State<List<Waypoint>>
) : () -> Unit {

    /**
     * Needs at least one waypoint, or add throws IndexOutOfBoundsException.
     */
    override fun invoke() {
        // Inserted just before the last waypoint of the list
        val newWaypoints = currentWaypoints.value.toMutableList().apply {
            // Example: [A, B, C] has size 3, so index 2 gives [A, B, W, C].
            add(size - 1, waypoint)
        }
        itinerarySearchViewModel.updateWaypoints(newWaypoints)
        newStepToAdd.element.value = null
    }
}
