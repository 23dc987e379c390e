package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState

/**
 * Sets both shared visibility flags to false when clicked, so the search sheet leaves its
 * handle-less branch on the next composition.
 */
internal class ItinerarySearchHideAction(
    private val showOnlyMapDelegate: MutableState<Boolean>,
    private val showItineraryEditViewDelegate: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        showOnlyMapDelegate.value = false
        showItineraryEditViewDelegate.value = false
    }
}
