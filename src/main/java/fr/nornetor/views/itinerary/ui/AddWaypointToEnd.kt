/*
 * Click handler that appends its waypoint to the end of the current list, passes the new list to
 * the view model, then clears the pending step.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import kotlin.jvm.internal.Ref

internal class AddWaypointToEnd(
    private val waypoint: Waypoint,
    private val itinerarySearchViewModel: ItinerarySearchViewModel,
    private val newStepToAdd: Ref.ObjectRef<MutableState<Waypoint?>>,
    private val currentWaypoints: State<List<Waypoint>>
) : () -> Unit {

    override fun invoke() {
        // toMutableList copies the observed list, so the State value is never changed in place; an
        // empty list becomes a one-element list.
        val newWaypoints = currentWaypoints.value.toMutableList().apply {
            add(waypoint)
        }
        itinerarySearchViewModel.updateWaypoints(newWaypoints)
        newStepToAdd.element.value = null
    }
}
