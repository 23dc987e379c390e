/*
 * Wraps a no-argument callback and forwards every invocation to it unchanged.
 */
package fr.nornetor.views.itinerary.ui

private class SearchItineraryEditClick(val onShowItineraryEditView: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShowItineraryEditView()
    }
}
