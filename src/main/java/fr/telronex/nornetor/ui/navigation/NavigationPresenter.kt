/*
 * Mirrors a NavigationService into UI-facing state flows. When onAppear runs, it collects the
 * service's lifecycle, recalculation, end-of-section, end-of-itinerary and itinerary-state flows
 * in the presenter scope, and maps each emission onto its own MutableStateFlow. The command
 * methods only forward to the service. Their effects reach this class later, as emissions picked
 * up by those collectors, not as direct writes. Each public flow starts from the service's current
 * value, so it holds a usable value before onAppear is called.
 */
package fr.telronex.nornetor.ui.navigation

import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryBikeType
import fr.nornetor.core.itinerary.TransportMode
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.navigation.services.ItinerariesState
import fr.telronex.nornetor.data.navigation.services.NavigationLifecycleState
import fr.telronex.nornetor.data.navigation.services.NavigationService
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The scope is handed to BasePresenter, which supplies both the _state flow written below and the
 * scope the collectors are launched in; the initial state is NavigationState.Idle.
 */
open class NavigationPresenter(
    scope: CoroutineScope? = null,
    private val navigationService: NavigationService,
    val analyticsTracker: AnalyticsTracker,
) : BasePresenter<NavigationState>(NavigationState.Idle, scope) {

    val state: StateFlow<NavigationState> = _state.asStateFlow()

    /**
     * Seeded from the service's current value so isRecalculating is meaningful before onAppear
     * starts mirroring the service flow.
     */
    val _isRecalculating = MutableStateFlow(navigationService.isRecalculating.value)
    val isRecalculating: StateFlow<Boolean> = _isRecalculating.asStateFlow()

    val _showEndOfSectionPopUp: MutableStateFlow<NavigationEndSectionPopupState?> = MutableStateFlow(null)
    val showEndOfSectionPopUp: StateFlow<NavigationEndSectionPopupState?> = _showEndOfSectionPopUp.asStateFlow()

    val _showEndOfItineraryPopUp: MutableStateFlow<NavigationEndItineraryPopupState?> = MutableStateFlow(null)
    val showEndOfItineraryPopUp: StateFlow<NavigationEndItineraryPopupState?> = _showEndOfItineraryPopUp.asStateFlow()

    val _currentItineraryState =
        MutableStateFlow(navigationService.currentItineraryState.value)
    val currentItineraryState: StateFlow<ItinerariesState> = _currentItineraryState.asStateFlow()

    /**
     * Read once here and afterwards written only by onNavigationSpeecherMutedClick; unlike the
     * other flows, no collector keeps it in step with the service.
     */
    val _isSpeecherMuted = MutableStateFlow(navigationService.isNavigationSpeecherMuted())
    val isSpeecherMuted: StateFlow<Boolean> = _isSpeecherMuted.asStateFlow()

    fun onAppear() {

        // Asks the service to leave a lingering Stopped lifecycle before the state collector below
        // takes its first value.
        if (navigationService.state.value is NavigationLifecycleState.Stopped) {
            navigationService.setNavigationStateToIdle()
        }

        // Each onAppear call launches a fresh set of five collectors in scope, one per service
        // flow.
        scope.launchCatching {
            navigationService.state.collect { lifecycleState ->
                when (lifecycleState) {
                    is NavigationLifecycleState.Idle -> {
                        _state.value = NavigationState.Idle
                    }

                    is NavigationLifecycleState.Running -> {
                        // OffTrack keeps the current geo point and the last progress, while
                        // OnTrack keeps the live progress; both keep the itinerary.
                        when (lifecycleState) {
                            is NavigationLifecycleState.Running.OffTrack -> {
                                _state.value = NavigationState.Running.OffTrack(
                                    currentGeoPoint = lifecycleState.currentGeoPoint,
                                    lastNavigationProgress = lifecycleState.lastNavigationProgress,
                                    currentItinerary = lifecycleState.currentItinerary,
                                )
                            }

                            is NavigationLifecycleState.Running.OnTrack -> {
                                _state.value = NavigationState.Running.OnTrack(
                                    navigationProgress = lifecycleState.navigationProgress,
                                    currentItinerary = lifecycleState.currentItinerary,
                                )
                            }
                        }
                    }

                    is NavigationLifecycleState.Paused -> {
                        _state.value = NavigationState.Paused(
                            navigationProgress = lifecycleState.navigationProgress,
                            isAutomatic = lifecycleState.isAutomatic,
                        )
                    }

                    is NavigationLifecycleState.Stopped -> {
                        _state.value = NavigationState.Stopped(
                            navigationProgress = lifecycleState.navigationProgress,
                            hasReachedArrival = lifecycleState.hasReachedArrival,
                            liveStats = lifecycleState.liveStats,
                            liveUserTrace = lifecycleState.liveUserTrace,
                        )
                    }
                }
            }
        }
        scope.launchCatching {
            navigationService.isRecalculating.collect { isRecalculating ->
                _isRecalculating.value = isRecalculating
            }
        }


        scope.launchCatching {
            navigationService.isOnEndSection.collect {
                // A section counts as shared bike only when isBike is true and its bikeType is
                // SHARED; a null emission makes both flags false.
                val nextSectionIsSharedBike = it?.nextSection?.isBike == true &&
                        it.nextSection?.bikeDetails?.bikeType == ItineraryBikeType.SHARED
                val currentSectionIsSharedBike = it?.currentSection?.isBike == true &&
                        it.currentSection?.bikeDetails?.bikeType == ItineraryBikeType.SHARED
                val nextSection = it?.nextSection
                val currentSection = it?.currentSection
                // Pick-up takes precedence. For example, a current shared-bike section followed by
                // another shared-bike section shows ReachedBikeStationPickUp, not the deposit
                // popup.
                if (nextSection != null && nextSectionIsSharedBike) {
                    _showEndOfSectionPopUp.value = NavigationEndSectionPopupState.ReachedBikeStationPickUp
                } else if (currentSection != null && currentSectionIsSharedBike) {
                    // Deposit shows only when walking follows the bike. A null next section gives
                    // a null transportMode, so the popup is cleared.
                    if (it.nextSection?.transportMode == TransportMode.PEDESTRIAN) {
                        _showEndOfSectionPopUp.value = NavigationEndSectionPopupState.ReachedBikeStationDeposit
                    } else {
                        _showEndOfSectionPopUp.value = null
                    }
                } else {
                    _showEndOfSectionPopUp.value = null
                }
            }
        }

        scope.launchCatching {
            navigationService.isOnEndItinerary.collect {
                val nextIsTouristic = it?.nextItinerary?.isTouristic == true
                val nextItinerary = it?.nextItinerary
                // A touristic next itinerary shows ReachedRide, any other non-null next itinerary
                // shows ReachedItinerary, and a null emission or a null next itinerary clears the
                // popup.
                if (nextIsTouristic) {
                    _showEndOfItineraryPopUp.value = NavigationEndItineraryPopupState.ReachedRide
                } else if (nextItinerary != null) {
                    _showEndOfItineraryPopUp.value = NavigationEndItineraryPopupState.ReachedItinerary
                } else {
                    _showEndOfItineraryPopUp.value = null
                }
            }
        }

        scope.launchCatching {
            navigationService.currentItineraryState.collect {
                _currentItineraryState.value = it
            }
        }
    }

    fun start(itineraries: List<Itinerary>) {

        // Only the service is told. The presenter's state changes once the service emits, and only
        // if the onAppear collectors are running.
        navigationService.start(itineraries)
    }

    fun pause() {
        navigationService.pause()
    }

    fun resume() {
        navigationService.resume()
    }

    fun stop() {
        navigationService.stop()
    }

    fun continueOnNextSection() {
        navigationService.continueOnNextSection()
    }

    fun continueOnNextItinerary() {
        navigationService.continueOnNextItinerary()
    }

    fun onNavigationSpeecherMutedClick() {

        // Toggles from the presenter's cached value, then reads the mute flag back from the
        // service, so the flow holds whatever the service actually stored.
        navigationService.setNavigationSpeecherMute(_isSpeecherMuted.value.not())
        _isSpeecherMuted.value = navigationService.isNavigationSpeecherMuted()
    }
}
