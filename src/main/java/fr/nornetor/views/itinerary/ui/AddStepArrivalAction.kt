/*
 * Wraps the arrival callback as a function object and forwards each call to it.
 */
package fr.nornetor.views.itinerary.ui

internal class AddStepArrivalAction(
    private val onArrivalClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onArrivalClicked()
    }
}
