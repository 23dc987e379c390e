package fr.nornetor.views.itinerary.ui

/**
 * Wraps the step callback as a function object that simply delegates to it.
 */
internal class AddStepStepAction(
    private val onStepClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onStepClicked()
    }
}
