package fr.nornetor.views.itinerary.ui

/**
 * Action that either shows the itinerary edit view or goes back.
 *
 * When invoked:
 * 1. If isEdit is true, it shows the itinerary edit view
 * 2. If isEdit is false, it calls the back button callback
 *
 * @param isEdit Whether this is in edit mode
 * @param onShowItineraryEditView Callback to show the itinerary edit view
 * @param onClickBackButton Callback to handle back button click
 */
private class EditOrBackAction(
        private val isEdit: Boolean,
        private val onShowItineraryEditView: () -> Unit,
        private val onClickBackButton: () -> Unit
) : () -> Unit {
    /**
     * isEdit is fixed at construction, so changing mode needs a new instance; exactly one of the
     * two callbacks runs per call.
     */
    override fun invoke() {
        if (isEdit) {
            onShowItineraryEditView()
        } else {
            onClickBackButton()
        }
    }
}
