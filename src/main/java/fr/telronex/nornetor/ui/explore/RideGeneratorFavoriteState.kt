/*
 * Closed set of states for a ride generator's favorite flag: loading, an error, or the current
 * flag value.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RideGeneratorFavoriteState {
    init {
        freeze(this)
    }

    object Loading : RideGeneratorFavoriteState()

    data class Display(
        val isFavorite: Boolean
    ) : RideGeneratorFavoriteState()

    /**
     * The message falls back to error.defaultMessage() when none is given.
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) :  RideGeneratorFavoriteState()
}
