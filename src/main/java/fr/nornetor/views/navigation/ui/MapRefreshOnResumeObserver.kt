/*
 * On each resume of the observed lifecycle, launches a coroutine through launchCatching that
 * switches to Dispatchers.IO and clears the recentering flag unless navigation is Stopped. When an
 * itinerary is current, it redraws the itinerary through navigationMainViewRefreshMapRunning and
 * then shows its bike stations on the map. The Compose states and Ref holders are shared with the
 * creator, so their values are read when the event arrives, not when the observer is built.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.navigation.viewmodels.NavigationViewModel
import fr.telronex.nornetor.data.common.extensions.getBikeStations
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.navigation.services.ItinerariesState
import fr.telronex.nornetor.ui.navigation.NavigationState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class MapRefreshOnResumeObserver(
    private val scope: CoroutineScope,
    private val viewModelNavigationState: State<NavigationState>,
    private val hasNeedRecentering: MutableState<Boolean>,
    private val viewModelCurrentItineraryValue: State<ItinerariesState>,
    private val mapBoxMapViewModel: MapViewModel,
    private val navigationViewModel: NavigationViewModel,
    private val percentageHiddenMap: Ref.DoubleRef,
    private val navigationProgress: Ref.ObjectRef<NavigationProgress>,
    private val isOverview: MutableState<Boolean>,
) : LifecycleEventObserver {
    // Redraws the running itinerary and its bike stations when the screen is resumed
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored, so nothing is refreshed on create, start, pause
        // or stop.
        if (event == Lifecycle.Event.ON_RESUME) {
            scope.launchCatching {
                withContext(Dispatchers.IO) {
                    // While navigation is Stopped, the recentering flag keeps whatever value it
                    // had.
                    if (viewModelNavigationState.value !is NavigationState.Stopped) {
                        hasNeedRecentering.value = false
                    }
                    val curItinerary = viewModelCurrentItineraryValue.value.currentItinerary
                    // With no current itinerary, neither the map refresh nor the bike station
                    // display runs.
                    curItinerary?.let { itinerary ->
                        navigationMainViewRefreshMapRunning(
                            percentageHiddenMap,
                            mapBoxMapViewModel,
                            navigationProgress,
                            isOverview,
                            viewModelCurrentItineraryValue,
                            viewModelNavigationState,
                            navigationViewModel
                        )
                        // Stations are looked up for the captured itinerary through the view
                        // model's repository, and only after the refresh call returns.
                        val bikeStations = itinerary.getBikeStations(navigationViewModel.bikeStationRepository)
                        mapBoxMapViewModel.displayBikeStations(bikeStations)
                    }
                }
            }
        }
    }
}
