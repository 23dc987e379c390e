package fr.nornetor.views.itinerary.ui

/**
 * Invoking this has no effect; it fits any () -> Unit parameter.
 */
internal class AddStepDialogNoOp1: () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
