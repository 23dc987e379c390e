package fr.nornetor.views.itinerary.ui

/**
 * Action to show the itinerary edit view.
 *
 * Provides the same behaviour as ShowEditViewAction, used from another place of the view.
 *
 * @param onShowItineraryEditView Callback to show the itinerary edit view
 */
private class ShowEditViewAlternateAction(
        private val onShowItineraryEditView: () -> Unit
) : () -> Unit {
    /**
     * Like ShowEditViewAction, it runs the callback once per invocation and nothing else.
     */
    override fun invoke() {
        onShowItineraryEditView()
    }
}
