/*
 * Drives a developer panel that fakes device locations during navigation. onAppear starts three
 * collectors on the presenter scope: one mirrors the fake-location mode into the exposed state,
 * one stops faking once navigation reports Stopped, and one feeds each new itinerary to the fake
 * service while it is in FollowItinerary mode. The other actions each launch a catching coroutine
 * that forwards to the location service or its fake service. Each call to onAppear adds another
 * set of collectors.
 */
package fr.telronex.nornetor.ui.navigation

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.navigation.services.NavigationLifecycleState
import fr.telronex.nornetor.data.navigation.services.NavigationService
import fr.telronex.nornetor.location.FakeLocationMode
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class DevToolsNavigationPresenter internal constructor(
    scope: CoroutineScope? = null,
    private val locationService: LocationService,
    private val navigationService: NavigationService,
): BasePresenter<DevToolsNavigationState>(DevToolsNavigationState.DoNothing, scope) {

    val state = _state.asStateFlow()

    /**
     * Read once at construction, so every later call uses this same reference.
     */
    private val fakeLocationService = locationService.fakeLocationService

    fun onAppear() {
        scope.launchCatching {
            fakeLocationService.state.collect { state ->
                when (state) {
                    FakeLocationMode.Idle -> _state.value = DevToolsNavigationState.IsFaking(state)
                    FakeLocationMode.GoStraight -> _state.value = DevToolsNavigationState.IsFaking(state)
                    FakeLocationMode.FollowItinerary -> _state.value = DevToolsNavigationState.IsFaking(state)
                    else -> _state.value = DevToolsNavigationState.DoNothing
                }
            }
        }
        scope.launchCatching {
            navigationService.state.collect {
                // The isFaking check keeps a Stopped emission from launching a stop when nothing
                // is being faked.
                if (it is NavigationLifecycleState.Stopped && fakeLocationService.isFaking) {
                    stopFaking()
                }
            }
        }
        scope.launchCatching {
            navigationService.currentItineraryState.collect { itinerary ->
                if (fakeLocationService.state.value == FakeLocationMode.FollowItinerary) {
                    fakeLocationService.followItinerary(itinerary.itineraries)
                }
            }
        }
    }

    fun startFaking() = scope.launchCatching {
        locationService.startFakingLocations()
    }

    fun followItinerary() = scope.launchCatching {
        // Takes the itinerary at call time; later changes reach the fake service through the third
        // collector in onAppear.
        val itinerary = navigationService.currentItineraryState.value
        fakeLocationService.followItinerary(itinerary.itineraries)
    }

    fun goStraight() = scope.launchCatching {
        fakeLocationService.goStraight()
    }

    fun stopFaking() = scope.launchCatching {
        locationService.stopFakingLocations()
    }

    /**
     * Unlike the other actions, this runs directly on the caller's thread, outside launchCatching.
     */
    fun forceUpdateFakeLocation(point: GeoPoint) {
        fakeLocationService.forceUpdateFakeLocation(point)
    }

    fun goFaster() = scope.launchCatching {
        // Does nothing unless navigation is OnTrack; then the start of the current segment is
        // passed along with the itineraries.
        if (navigationService.state.value is NavigationLifecycleState.Running.OnTrack) {
            val itinerary = navigationService.currentItineraryState.value
            val navigationState = navigationService.state.value as NavigationLifecycleState.Running.OnTrack
            fakeLocationService.goFaster(itinerary.itineraries, navigationState.navigationProgress.currentSegment.start)
        }
    }

    fun goSlower() = scope.launchCatching {
        // Same guard and arguments as goFaster, forwarded to goSlower.
        if (navigationService.state.value is NavigationLifecycleState.Running.OnTrack) {
            val itinerary = navigationService.currentItineraryState.value
            val navigationState = navigationService.state.value as NavigationLifecycleState.Running.OnTrack
            fakeLocationService.goSlower(itinerary.itineraries, navigationState.navigationProgress.currentSegment.start)
        }
    }

    fun increaseAccuracy() = scope.launchCatching {
        fakeLocationService.increaseAccuracy()
    }

    fun reduceAccuracy() = scope.launchCatching {
        fakeLocationService.reduceAccuracy()
    }

    fun turnRight() = scope.launchCatching {
        fakeLocationService.turnRight()
    }

    fun turnLeft() = scope.launchCatching {
        fakeLocationService.turnLeft()
    }
}
