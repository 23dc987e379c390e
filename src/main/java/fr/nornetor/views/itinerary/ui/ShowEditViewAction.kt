package fr.nornetor.views.itinerary.ui

/**
 * Action to show the itinerary edit view.
 *
 * When invoked, it simply calls the provided callback to show the itinerary edit view.
 *
 * @param onShowItineraryEditView Callback to show the itinerary edit view
 */
private class ShowEditViewAction(
        private val onShowItineraryEditView: () -> Unit
) : () -> Unit {
    /**
     * Holds only the callback, so every invocation behaves the same regardless of state.
     */
    override fun invoke() {
        onShowItineraryEditView()
    }
}
