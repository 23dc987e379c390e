/*
 * Favorite flag state for ride details: loading, a known isFavorite value, or a typed error.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RideDetailsFavoriteState {
    object Loading : RideDetailsFavoriteState()

    data class Display(
        val isFavorite: Boolean,
    ) : RideDetailsFavoriteState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : RideDetailsFavoriteState()

    /**
     * As in the other state classes, freeze() runs for each instance at construction.
     */
    init {
        freeze()
    }
}
