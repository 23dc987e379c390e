/*
 * Generates loop bike rides from a start waypoint and a distance or a duration, and exposes the
 * results through three state flows: ride state, favorite state and the start-or-nearby dialog
 * state. A successful load stores the first returned itinerary as the current ride.
 * launchNavigation records the user's location and then either starts navigation right away or
 * opens the dialog. selectStartOrNearestItinerary then requests a connecting leg to the ride, and
 * toggleFavorite saves or removes the current ride remotely. A ride must be loaded before
 * navigation or favoriting does anything, and currentLocation must be set before any distance or
 * leg is computed.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryBikeProfile
import fr.nornetor.core.itinerary.ItineraryBikeType
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException
import fr.nornetor.core.itinerary.extensions.distanceTo
import fr.telronex.nornetor.data.rides.extensions.getPreparedRideItineraryForNavigation
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Both _state, which starts as OnHold, and customScope come from BasePresenter; every public
 * method except the two single-itinerary helpers runs its work as a coroutine in customScope.
 */
open class RideGeneratorPresenter(
    scope: CoroutineScope? = null,
    nornetorSdk: NornetorSdk,
    private val savedItineraryRemoteDataSource: SavedItineraryRemoteDataSource
) : BasePresenter<RideGeneratorState>(RideGeneratorState.OnHold, scope) {

    private val itineraryClient = nornetorSdk.itineraryClient

    /**
     * Read-only view of the main ride state for the UI.
     */
    val state = _state.asStateFlow()

    // === FAVORITE ===
    private val _favoriteState = MutableStateFlow<RideGeneratorFavoriteState>(RideGeneratorFavoriteState.Display(false))
    val favoriteState = _favoriteState.asStateFlow()

    /**
     * isFavorite and currentFavoriteItinerary change together: a successful save sets both, and
     * resetFavorite clears both.
     */
    private var isFavorite: Boolean = false
    private var currentFavoriteItinerary: SavedItinerary? = null

    // === START OR NEARBY ===
    private val _showStartOrNearbyDialogState = MutableStateFlow<RideGeneratorShowStartOrNearbyState>(RideGeneratorShowStartOrNearbyState.Hide)
    val showStartOrNearbyDialogState = _showStartOrNearbyDialogState.asStateFlow()

    // === VAR ===

    private lateinit var currentLocation: GeoPoint
    /**
     * Set only by a successful load and null until then, so favoriting and navigation do nothing
     * before the first ride arrives.
     */
    private var currentItinerary: Itinerary? = null

    // === FUN ===

    fun launchNavigation(currentLocation: GeoPoint) = customScope.launch {
        this@RideGeneratorPresenter.currentLocation = currentLocation
        // Only a displayed ride can start navigation; in Loading, Error or LaunchNavigation states
        // the call just stores the location.
        if(_state.value is RideGeneratorState.Display) {
            currentItinerary?.let { launchNavigationOrCalculateItineraryToRide(it) }
        }
    }

    /**
     * Reads the lateinit currentLocation, so calling this before launchNavigation has stored a
     * location throws UninitializedPropertyAccessException.
     */
    fun launchNavigationOrCalculateItineraryToRide(itinerary: Itinerary) {
        // The distance comes in distanceTo's units. For example, 12 is below 30 and navigation
        // starts directly, while 250 opens the dialog so the user can choose how to reach the
        // ride.
        val distance = itinerary.getPreparedRideItineraryForNavigation().distanceTo(currentLocation)

        if(distance < 30) {
            this._state.value = RideGeneratorState.LaunchNavigation(itinerary.getPreparedRideItineraryForNavigation())
        } else {
            this._showStartOrNearbyDialogState.value = RideGeneratorShowStartOrNearbyState.Display(itinerary.getPreparedRideItineraryForNavigation())
        }
    }

    fun selectStartOrNearestItinerary(isStartSelected: Boolean) = customScope.launch {

        // Acts only while the dialog holds a ride. While it is Hidden, Loading or in Error, the
        // tap is ignored, so a second tap during a request does nothing.
        if(this@RideGeneratorPresenter._showStartOrNearbyDialogState.value is RideGeneratorShowStartOrNearbyState.Display) {
            val rideItinerary =
                (this@RideGeneratorPresenter._showStartOrNearbyDialogState.value as RideGeneratorShowStartOrNearbyState.Display).rideItinerary

            // Switching to Loading before the request also makes the guard above drop repeated
            // selections until an outcome arrives.
            this@RideGeneratorPresenter._showStartOrNearbyDialogState.value =
                RideGeneratorShowStartOrNearbyState.Loading

            val requestBuilder = ItineraryRequest.Builder()

            if (isStartSelected) {
                // Go to the start => Classic itinerary with origin = currentPosition and destination = ride.start
                requestBuilder.waypoints(
                    listOf(
                        Waypoint(
                            null,
                            latitude = currentLocation.latitude,
                            longitude = currentLocation.longitude
                        ),
                        rideItinerary.departure
                    )
                )
            } else {
                // Go to the geometry => Itinerary from currentPosition to ride.geometry
                val origin = Waypoint(
                    null,
                    latitude = currentLocation.latitude,
                    longitude = currentLocation.longitude
                )
                val geometry: List<GeoPoint> = rideItinerary.geometry

                // The nearby option builds a leg from the user to the nearest reachable point of
                // the ride's geometry, not to its departure.
                requestBuilder.generateItineraryToGeometry(origin, geometry)
            }

            // Both branches share these modes, so the connecting leg may mix biking and walking.
            requestBuilder.transportModes(listOf(TransportMode.BIKE, TransportMode.PEDESTRIAN))
            // A build failure is reported in the dialog state, which stays visible with the error,
            // and the main ride state is left untouched.
            val itineraryRequest = try {
                requestBuilder.build()
            } catch (exception: RequestBuilderException) {
                this@RideGeneratorPresenter._showStartOrNearbyDialogState.value =
                    RideGeneratorShowStartOrNearbyState.Error(ErrorStateType.Unknown())
                return@launch
            }

            itineraryClient.loadItineraries(itineraryRequest, object : ItineraryListCallback {
                override fun success(itineraries: List<Itinerary?>) {
                    if (itineraries.isNotEmpty()) {
                        try {
                            // Only the first itinerary is used. A null first element makes the !!
                            // throw, and the catch below turns that into an Error state.
                            val itinerary = itineraries[0]!!
                            // Stores the ride's id on the connecting leg. LaunchNavigation then
                            // carries both the ride and that leg, unlike the single-argument form
                            // used for rides that are close by.
                            itinerary.nextItineraryId = rideItinerary.id
                            this@RideGeneratorPresenter._state.value =
                                RideGeneratorState.LaunchNavigation(rideItinerary, itinerary)
                        } catch (exception: Exception) {
                            this@RideGeneratorPresenter._state.value =
                                RideGeneratorState.Error(ErrorStateType.from(exception))
                        }
                    } else {
                        this@RideGeneratorPresenter._state.value =
                            RideGeneratorState.Error(ErrorStateType.Unknown())
                    }

                    // In every success branch the dialog closes only after the main state has been
                    // updated.
                    this@RideGeneratorPresenter._showStartOrNearbyDialogState.value =
                        RideGeneratorShowStartOrNearbyState.Hide
                }

                // A request failure closes the dialog and reports on the main state, unlike a
                // build failure, which leaves the dialog showing its error.
                override fun failure() {
                    this@RideGeneratorPresenter._showStartOrNearbyDialogState.value =
                        RideGeneratorShowStartOrNearbyState.Hide
                    this@RideGeneratorPresenter._state.value =
                        RideGeneratorState.Error(ErrorStateType.Unknown())
                }

            })
        }
    }

    fun dismissStartOrNearbyDialog() = customScope.launch {
        this@RideGeneratorPresenter._showStartOrNearbyDialogState.value = RideGeneratorShowStartOrNearbyState.Hide
    }

    /**
     * Each call is its own launched coroutine, so when toggleFavorite or load calls it, the reset
     * may finish after the caller has moved on.
     */
    fun resetFavorite() = customScope.launch {
        this@RideGeneratorPresenter.isFavorite = false
        this@RideGeneratorPresenter._favoriteState.value = RideGeneratorFavoriteState.Display(isFavorite)
        this@RideGeneratorPresenter.currentFavoriteItinerary = null
    }

    /**
     * The title is used only when saving; removal ignores it.
     */
    fun toggleFavorite(title: String = "") = customScope.launch {
        // If a favorite flag is set but no saved itinerary is held, or no ride is loaded in the
        // other branch, the call changes nothing.
        if(isFavorite) {
            currentFavoriteItinerary?.let { savedItinerary ->
                try {
                    _favoriteState.value = RideGeneratorFavoriteState.Loading

                    // On success resetFavorite shows Display(false). On a throw, the error is
                    // shown and both fields are kept, so the next toggle retries the removal.
                    savedItineraryRemoteDataSource.remove(savedItinerary.id.toString())

                    resetFavorite()
                } catch (e: Throwable) {
                    _favoriteState.value = RideGeneratorFavoriteState.Error(ErrorStateType.from(e))
                }
            }
        } else {
            currentItinerary?.let { itinerary ->
                try {
                    _favoriteState.value = RideGeneratorFavoriteState.Loading

                    // The returned SavedItinerary is kept because its id is the only handle the
                    // removal branch has.
                    val savedItinerary = savedItineraryRemoteDataSource.save(itinerary.id, title, itinerary.waypoints)

                    currentFavoriteItinerary = savedItinerary
                    // This branch runs only when isFavorite was false, so this always sets it to
                    // true.
                    this@RideGeneratorPresenter.isFavorite = !isFavorite
                    this@RideGeneratorPresenter._favoriteState.value = RideGeneratorFavoriteState.Display(this@RideGeneratorPresenter.isFavorite)

                } catch (e: Throwable) {
                    _favoriteState.value = RideGeneratorFavoriteState.Error(ErrorStateType.from(e))
                }
            }
        }
    }

    /**
     * Routes the single number to the right overload: Distance with 5000 becomes load(waypoint,
     * 5000, null), and Time with 45 becomes load(waypoint, null, 45). Any other selection leaves
     * every state unchanged.
     */
    fun load(waypoint: Waypoint, distanceOrDuration: Int, currentEntrySelection: CurrentEntrySelection) = customScope.launch {

        when(currentEntrySelection) {
            CurrentEntrySelection.Distance -> load(waypoint, distanceOrDuration, null)
            CurrentEntrySelection.Time -> load(waypoint, null, distanceOrDuration)
            else -> {}
        }

    }

    /**
     * Runs on the calling thread, so Loading is visible before the request is sent.
     */
    fun load(waypoint: Waypoint, distanceMeters: Int?, durationMinutes: Int?) {
        _state.value = RideGeneratorState.Loading

        val builder = ItineraryRequest.Builder()
            .transportModes(listOf(TransportMode.BIKE))
            .bikeProfile(ItineraryBikeProfile.BEGINNER)
            .bikeType(ItineraryBikeType.REGULAR)
            .energy(true)

        // When both values are given, both loop generators run on the builder, duration first and
        // then distance.
        durationMinutes?.let {
            builder.generateLoopUsingDuration(waypoint, it)
        }

        distanceMeters?.let {
            builder.generateLoopUsingDistance(waypoint, it)
        }

        val itineraryRequest = try {
            builder.build()
        } catch (exception: RequestBuilderException) {
            _state.value = RideGeneratorState.Error(ErrorStateType.Unknown())
            return
        }

        itineraryClient.loadItineraries(
            itineraryRequest,
            object : ItineraryListCallback {
                override fun success(itineraries: MutableList<Itinerary?>) {
                    if (itineraries.isNotEmpty()) {
                        // Replaces any earlier ride, so later navigation and favoriting act on the
                        // newest result.
                        currentItinerary = itineraries[0]

                        // The new ride has not been saved, so the favorite flag and the saved
                        // itinerary from the previous ride are cleared.
                        resetFavorite()

                        _state.value = RideGeneratorState.Display(currentItinerary!!)
                    } else {
                        _state.value = RideGeneratorState.Error(ErrorStateType.Unknown())
                    }
                }

                // Any failure leaves currentItinerary pointing at the previous ride, if one was
                // loaded.
                override fun failure() {
                    _state.value = RideGeneratorState.Error(ErrorStateType.Unknown())
                }
            }
        )
    }
}
