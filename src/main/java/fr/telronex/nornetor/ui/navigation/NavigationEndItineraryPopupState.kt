/*
 * Closed set of end-of-navigation popup states, distinguishing reaching the itinerary from
 * reaching the ride.
 */
package fr.telronex.nornetor.ui.navigation

import fr.telronex.nornetor.ui.common.freeze

sealed class NavigationEndItineraryPopupState {

    init {
        freeze(this)
    }

    data object ReachedItinerary : NavigationEndItineraryPopupState()

    data object ReachedRide : NavigationEndItineraryPopupState()
}
