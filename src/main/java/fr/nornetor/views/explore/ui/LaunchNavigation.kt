/*
 * Turns a LaunchNavigation state into a navigation request, starts that request, and then shows
 * the activity's root fragment.
 */
package fr.nornetor.views.explore.ui

import fr.nornetor.core.navigation.NavigationRequest
import fr.nornetor.views.MainActivity
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel
import fr.telronex.nornetor.ui.explore.RideGeneratorState

fun launchNavigation(
    state: RideGeneratorState,
    rideGeneratorViewModel: RideGeneratorViewModel,
    activity: MainActivity?,
) {
    val navigationRequestBuilder = NavigationRequest.Builder()
    // The cast throws unless the state is LaunchNavigation, and a null itineraryToRide is skipped.
    val itineraryToRide = (state as RideGeneratorState.LaunchNavigation).itineraryToRide
    itineraryToRide?.let { navigationRequestBuilder.itinerary(it) }

    navigationRequestBuilder
        .itineraryFromGeneratedLoop((state as RideGeneratorState.LaunchNavigation).itinerary)

    rideGeneratorViewModel.navigationRequestManager
        .start(navigationRequestBuilder.build())
    // With a null activity the request still starts, but no fragment is shown.
    activity?.showRootFragment(
        ShowRootFragmentEvent()
    )
}
