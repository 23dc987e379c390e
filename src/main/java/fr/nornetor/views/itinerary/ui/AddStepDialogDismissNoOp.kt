package fr.nornetor.views.itinerary.ui

/**
 * Supplies a dismiss callback whose invocation has no effect.
 */
internal class AddStepDialogDismissNoOp : () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
