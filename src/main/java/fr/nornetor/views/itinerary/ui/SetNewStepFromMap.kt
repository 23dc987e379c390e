/*
 * Map click handler that turns the clicked point into a pending waypoint labeled "step from map",
 * replacing any earlier one until ClearNewStep or an add handler nulls it.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import kotlin.jvm.internal.Ref

internal class SetNewStepFromMap(
    private val newStepToAdd: Ref.ObjectRef<MutableState<Waypoint?>>
) : (GeoPoint) -> Unit {

    override fun invoke(clickPoint: GeoPoint) {
        newStepToAdd.element.value =
            Waypoint("step from map", clickPoint)
    }
}
