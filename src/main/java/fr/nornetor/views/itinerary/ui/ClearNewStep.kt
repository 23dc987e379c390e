/*
 * Discards the pending waypoint by nulling the state in the Ref holder, read again at every call.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState
import fr.nornetor.core.engine.Waypoint
import kotlin.jvm.internal.Ref

internal class ClearNewStep(
    private val newStepToAdd: Ref.ObjectRef<MutableState<Waypoint?>>,
) : () -> Unit {

    override fun invoke() {
        newStepToAdd.element.value = null
    }
}
