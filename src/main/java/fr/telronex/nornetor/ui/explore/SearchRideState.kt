/*
 * States the ride search screen passes through, split into a list phase (loading, display, empty,
 * error) and a details phase. Both error states take their default message from the error type.
 * Every state instance is passed to freeze when constructed.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.engine.Bounds
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class SearchRideState {
    object LoadingList : SearchRideState()
    /**
     * The bounds are null when the state comes from a refresh rather than a new search.
     */
    data class DisplayList(val minimalRideList: List<MinimalRide>, val bounds: Bounds?) : SearchRideState()
    data class Empty(val bounds: Bounds?) : SearchRideState()

    data class ErrorList(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : SearchRideState()

    object LoadingDetails : SearchRideState()
    data class DisplayDetails(
        val minimalRideList: List<MinimalRide>,
        val selectedMinimalRide: MinimalRide
    ) : SearchRideState()

    data class ErrorDetails(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : SearchRideState()

    /**
     * Runs in the base initializer, before any subclass property is assigned.
     */
    init {
        this.freeze()
    }
}
