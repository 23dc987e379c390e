/*
 * Drives an itinerary search screen by holding the chosen bike type and waypoints in state flows,
 * turning them into an ItineraryRequest, and publishing Loading, Display or Error states. Each
 * change of bike type or waypoints calls calculate. It rebuilds the request through feedBuilder
 * inside a coroutine and asks the itinerary client for results through a callback. A generation
 * counter lets only the newest request's callback change the state, and the selected itinerary
 * index is carried across result sets.
 */
package fr.telronex.nornetor.ui.itineraries

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryBikeProfile
import fr.nornetor.core.itinerary.ItineraryBikeType
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class ItinerarySearchPresenter(
    scope: CoroutineScope? = null,
    nornetorSdk: NornetorSdk,
    private val analyticsTracker: AnalyticsTracker,
) : BasePresenter<ItinerarySearchState>(
    initialState = ItinerarySearchState.Loading,
    injectedScope = scope,
) {
    private val itineraryClient: ItineraryClient = nornetorSdk.itineraryClient

    /**
     * Replaced by feedBuilder on every calculation rather than reused.
     */
    private var builder = ItineraryRequest.Builder()

    val state: StateFlow<ItinerarySearchState> = _state.asStateFlow()

    private val _currentBikeType: MutableStateFlow<BikeType> = MutableStateFlow(BikeType.Regular)
    val currentBikeType: StateFlow<BikeType> = _currentBikeType.asStateFlow()

    private val _currentWaypoints: MutableStateFlow<List<Waypoint>> =
        MutableStateFlow(emptyList())
    val currentWaypoints: StateFlow<List<Waypoint>> = _currentWaypoints.asStateFlow()

    /**
     * Index of the highlighted itinerary, copied into each Display state. It is reset to 0 on a
     * bike type change or when a new result list is too short for it.
     */
    private var selectedItineraryIndex: Int = 0

    /**
     * Incremented by every calculate call and compared by callbacks against the value captured at
     * launch. It is volatile so that a read from another thread sees the latest increment.
     */
    @Volatile
    private var requestGeneration: Int = 0

    /**
     * Generations are taken before launching. For example, calls 1 then 2 get generations 1 and 2,
     * and if the response for 1 arrives after call 2 it is dropped because requestGeneration is
     * already 2.
     */
    fun calculate(): Job {
        val generation = ++requestGeneration
        return customScope.launchCatching {
            _state.value = ItinerarySearchState.Loading
            // Waypoints and bike type are read when the coroutine runs, not when calculate was
            // called.
            feedBuilder()
            // A builder exception ends this run with an Error state carrying its message, and the
            // client is never called.
            val request = try {
                builder.build()
            } catch (e: RequestBuilderException) {
                _state.value = ItinerarySearchState.Error(
                    error = ErrorStateType.Unknown(),
                    message = e.message
                )
                return@launchCatching
            }
            itineraryClient.loadItineraries(
                request,
                object : ItineraryListCallback {
                    override fun success(itineraries: List<Itinerary>) {
                        if (generation != requestGeneration) return
                        // An index of 3 with 2 results falls back to 0, so Display never gets an
                        // index past the list.
                        if (selectedItineraryIndex >= itineraries.size) selectedItineraryIndex = 0
                        _state.value =
                            ItinerarySearchState.Display(itineraries, selectedItineraryIndex)
                    }

                    override fun failure() {
                        // A stale failure is ignored too, so an old error cannot replace newer
                        // results.
                        if (generation != requestGeneration) return
                        _state.value =
                            ItinerarySearchState.Error(
                                error = ErrorStateType.Unknown(),
                            )
                    }
                }
            )
        }
    }

    /**
     * Records the choice and logs an analytics event. It then resets the selection to the first
     * itinerary and recalculates, since results for the old bike type no longer apply.
     */
    fun updateCurrentBikeType(bikeType: BikeType) {
        _currentBikeType.value = bikeType
        when (bikeType) {
            BikeType.Regular -> {
                analyticsTracker.event(Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Regular))
            }

            BikeType.Electric -> {
                analyticsTracker.event(Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Electric))
            }

            BikeType.Vtc -> {
                analyticsTracker.event(Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Vtc))
            }

            BikeType.Cargo -> {
                analyticsTracker.event(Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Cargo))
            }

            BikeType.Shared -> {
                analyticsTracker.event(Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Regular))
            }

            else -> {}
        }
        selectedItineraryIndex = 0
        calculate()
    }

    /**
     * Starts no search. The index is stored for later Display states, and the state is re-emitted
     * with it only if results are showing now.
     */
    fun updateCurrentItineraryIndex(selectedItineraryIndex: Int) {
        this.selectedItineraryIndex = selectedItineraryIndex
        if (state.value is ItinerarySearchState.Display) {
            _state.value =
                (state.value as ItinerarySearchState.Display).copy(
                    selectedItineraryIndex = this.selectedItineraryIndex,
                )
        }
    }

    /**
     * Stores the waypoints as an immutable list and recalculates with them.
     */
    fun updateWaypoints(list: List<Waypoint>) {
        _currentWaypoints.value = list.toImmutableList()
        calculate()
    }

    /**
     *  Automatically called on calculate()
     */
    fun feedBuilder() {
        // A fresh builder stops settings from an earlier bike type, such as the pedestrian mode of
        // Shared, from leaking into this request.
        builder = ItineraryRequest.Builder()
        builder.waypoints(_currentWaypoints.value)
        // Electric differs from Regular only by the electric flag, and Vtc and Cargo change only
        // the profile. Shared changes the bike type and adds a transport mode.
        when (_currentBikeType.value) {
            BikeType.Regular -> {
                builder.useElectricBike(false)
                builder.bikeType(ItineraryBikeType.REGULAR)
                builder.bikeProfile(ItineraryBikeProfile.MEDIAN)
                builder.transportModes(listOf(TransportMode.BIKE))
            }

            BikeType.Electric -> {
                builder.useElectricBike(true)
                builder.bikeType(ItineraryBikeType.REGULAR)
                builder.bikeProfile(ItineraryBikeProfile.MEDIAN)
                builder.transportModes(listOf(TransportMode.BIKE))
            }

            BikeType.Vtc -> {
                builder.useElectricBike(false)
                builder.bikeType(ItineraryBikeType.REGULAR)
                builder.bikeProfile(ItineraryBikeProfile.VTC)
                builder.transportModes(listOf(TransportMode.BIKE))
            }

            BikeType.Cargo -> {
                builder.useElectricBike(false)
                builder.bikeType(ItineraryBikeType.REGULAR)
                builder.bikeProfile(ItineraryBikeProfile.CARGO)
                builder.transportModes(listOf(TransportMode.BIKE))
            }

            BikeType.Shared -> {
                builder.useElectricBike(false)
                builder.bikeType(ItineraryBikeType.SHARED)
                builder.bikeProfile(ItineraryBikeProfile.MEDIAN)
                // Shared is the only case that allows walking segments alongside cycling.
                builder.transportModes(listOf(TransportMode.BIKE, TransportMode.PEDESTRIAN))
            }

            else -> {}
        }
    }
}
