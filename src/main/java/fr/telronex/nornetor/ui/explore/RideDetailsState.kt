/*
 * Closed set of ride-details screen states: loading, an error, a ride to display, or navigation to
 * launch for a ride.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.itinerary.Itinerary
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class RideDetailsState {
    init {
        freeze(this)
    }

    object Loading : RideDetailsState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : RideDetailsState()

    data class Display(
        val ride: Ride
    ) : RideDetailsState()

    data class LaunchNavigation(
        val itinerary: Itinerary,
        val ride: Ride,
        val itineraryToRide: Itinerary? = null,
    ) : RideDetailsState()
}
