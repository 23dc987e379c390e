/*
 * Models what the itinerary search screen can show: loading, a list of itineraries with the
 * selected index, or an error with a message.
 */
package fr.telronex.nornetor.ui.itineraries

import fr.nornetor.core.itinerary.Itinerary
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ItinerarySearchState private constructor() {
    init {
        freeze()
    }

    data object Loading : ItinerarySearchState()
    data class Display(
        val itineraries: List<Itinerary>,
        val selectedItineraryIndex: Int = 0,
    ) : ItinerarySearchState()

    /**
     * The message falls back to the error's default message, as in the client failure callback,
     * which passes none.
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : ItinerarySearchState()
}
