/*
 * Closed set of states for showing a generated ride's start or nearby itinerary: loading, an
 * error, an itinerary to display, or hidden.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.itinerary.Itinerary
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RideGeneratorShowStartOrNearbyState {
    init {
        freeze(this)
    }

    object Loading : RideGeneratorShowStartOrNearbyState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : RideGeneratorShowStartOrNearbyState()
    data class Display(
        val rideItinerary: Itinerary,
    ) : RideGeneratorShowStartOrNearbyState()
    /**
     * As a data object, its toString prints Hide.
     */
    data object Hide : RideGeneratorShowStartOrNearbyState()
}
