/*
 * States for the ride set map, each frozen when built. Error takes its message from the error type
 * unless one is given.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.MinimalRideSet
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RideSetsOnMapState {
    init {
        freeze()
    }

    object Loading : RideSetsOnMapState()
    data class Display(
        val items: List<MinimalRideSet>
    ) : RideSetsOnMapState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : RideSetsOnMapState()
}
