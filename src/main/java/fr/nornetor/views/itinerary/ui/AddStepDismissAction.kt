package fr.nornetor.views.itinerary.ui

/**
 * Wraps a dismiss callback and forwards each invocation to it unchanged.
 */
internal class AddStepDismissAction(
    private val onDismiss: () -> Unit,
): () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
