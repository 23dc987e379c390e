package fr.nornetor.views.itinerary.ui

/**
 * Supplies a step callback that does nothing when it is called.
 */
internal class AddStepDialogStepNoOp : () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
