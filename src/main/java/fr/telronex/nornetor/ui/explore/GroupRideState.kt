/*
 * Sealed states for a ride list: loading, an error whose message defaults from its type, or the
 * rides to display.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class GroupRideState {
    init{
        freeze(this)
    }

    object Loading : GroupRideState()
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : GroupRideState()
    data class Display(val items: List<MinimalRide>) : GroupRideState()
}
