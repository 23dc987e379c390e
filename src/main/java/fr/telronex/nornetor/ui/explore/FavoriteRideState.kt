/*
 * State of the full favorite rides list; FavoriteRidesPresenter sets Loading, then Display or
 * Error.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class FavoriteRideState {
    object Loading : FavoriteRideState()

    data class Display(
        val items: List<MinimalRide>,
    ) : FavoriteRideState()

    /**
     * Without an explicit message, the default is taken from the error type.
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : FavoriteRideState()

    init {
        freeze()
    }
}
