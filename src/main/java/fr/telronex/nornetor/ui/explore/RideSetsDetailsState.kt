/*
 * Immutable states for the ride set details screen: loading, a set with its rides, or an error
 * whose message defaults from its type.
 */
package fr.telronex.nornetor.ui.explore

import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.RideSet
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RideSetsDetailsState {
    /**
     * Each subclass, including the Loading object, calls freeze here when built.
     */
    init {
        freeze()
    }

    object Loading : RideSetsDetailsState()
    data class Display(
        val rideSet: RideSet,
        val rides: List<MinimalRide>
    ) : RideSetsDetailsState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : RideSetsDetailsState()
}
