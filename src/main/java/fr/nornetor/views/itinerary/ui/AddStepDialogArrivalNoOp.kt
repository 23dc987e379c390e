package fr.nornetor.views.itinerary.ui

/**
 * Supplies an arrival callback that does nothing when it is invoked.
 */
internal class AddStepDialogArrivalNoOp: () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
