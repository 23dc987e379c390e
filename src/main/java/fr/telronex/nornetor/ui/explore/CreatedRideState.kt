/*
 * Represents the created-rides screen as Loading, an Error with type and message, or a Display of
 * MinimalRide items; each instance calls freeze() when built.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CreatedRideState {
    init {
        freeze()
    }

    object Loading : CreatedRideState()
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) :
        CreatedRideState()

    data class Display(val items: List<MinimalRide>) : CreatedRideState()


}
