/*
 * States for showing a ride's start or the nearby route, each frozen when built, with Display
 * carrying one itinerary.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.itinerary.Itinerary
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RideShowStartOrNearbyState {
    init {
        freeze()
    }

    object Loading : RideShowStartOrNearbyState()
    data class Display(
        val rideItinerary: Itinerary
    ) : RideShowStartOrNearbyState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : RideShowStartOrNearbyState()
    /**
     * Hide carries no data and is an extra case beside Loading, Display and Error.
     */
    object Hide : RideShowStartOrNearbyState()
}
