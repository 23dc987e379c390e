/*
 * Drives the ride details screen: it loads a ride by id, publishes screen, favorite and dialog
 * states as state flows, and leads the user into navigation on that ride. load must succeed first,
 * because it sets currentRide, which every other action reads. launchNavigation stores the user's
 * location and either opens the direction dialog or checks the distance to the ride at once. A
 * short distance launches navigation directly; a longer one opens a dialog whose answer makes
 * selectStartOrNearestItinerary request a bike or pedestrian route to the ride. The favorite
 * status is fetched after each load and kept in isFavorite, which toggleFavorite flips.
 */
package fr.telronex.nornetor.ui.explore

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException
import fr.nornetor.core.itinerary.extensions.distanceTo
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.data.rides.extensions.getPreparedRideItineraryForNavigation
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Starts in RideDetailsState.Loading; _state and customScope are inherited from BasePresenter and
 * back every state change below.
 */
open class RideDetailsPresenter(
    coroutineScope: CoroutineScope? = null,
    private val rideRepository: RideRepository,
    nornetorSdk: NornetorSdk
) : BasePresenter<RideDetailsState>(RideDetailsState.Loading, coroutineScope) {

    private val itineraryClient: ItineraryClient = nornetorSdk.itineraryClient
    val state: StateFlow<RideDetailsState> = _state.asStateFlow()

    private val _favoriteState: MutableStateFlow<RideDetailsFavoriteState> = MutableStateFlow(RideDetailsFavoriteState.Loading)
    val favoriteState: StateFlow<RideDetailsFavoriteState> = _favoriteState.asStateFlow()

    private val _showRideDirectionDialogState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showRideDirectionDialogState: StateFlow<Boolean> = _showRideDirectionDialogState.asStateFlow()

    private val _showStartOrNearbyDialogState: MutableStateFlow<RideShowStartOrNearbyState> = MutableStateFlow(RideShowStartOrNearbyState.Hide)
    val showStartOrNearbyDialogState: StateFlow<RideShowStartOrNearbyState> = _showStartOrNearbyDialogState.asStateFlow()

    /**
     * Set only by launchNavigation, so selectItineraryDirection and selectStartOrNearestItinerary
     * must follow a launchNavigation call or this read fails.
     */
    private lateinit var currentLocation : GeoPoint
    /**
     * Last favorite status the repository confirmed; error branches fall back to it after their
     * pause.
     */
    private var isFavorite = false
    /**
     * Set only when load succeeds, so every other action needs a successful load first.
     */
    private lateinit var currentRide : Ride

    fun launchNavigation(currentLocation: GeoPoint) = customScope.launch {

        this@RideDetailsPresenter.currentLocation = currentLocation

        val state = _state.value

        // The Display check comes first in each branch, so currentRide is not read while loading
        // or in error, and those states make this call do nothing. A ride with both routes waits
        // for the user's choice in selectItineraryDirection.
        if (state is RideDetailsState.Display && (currentRide.routeAToB != null && currentRide.routeBToA != null))
        {
            _showRideDirectionDialogState.value = true
        }
        else if (state is RideDetailsState.Display && currentRide.routeAToB != null)
        {
            currentRide.routeAToB?.let {
                launchNavigationOrCalculateItineraryToRide(it)
            }
        }
        else if(state is RideDetailsState.Display && currentRide.routeBToA != null)
        {
            currentRide.routeBToA?.let {
                launchNavigationOrCalculateItineraryToRide(it)
            }
        }
        else if (state is RideDetailsState.Display)
        {
            // Reached only by a displayed ride that has no route in either direction.
            _state.value = RideDetailsState.Error(error = ErrorStateType.Unknown())
        }
    }

    fun dismissRideDirectionDialog() = customScope.launch {
        _showRideDirectionDialogState.value = false
    }

    /**
     * Answer from the direction dialog; true picks routeAToB. If the chosen route is null, nothing
     * happens, and the dialog flag is not reset here.
     */
    fun selectItineraryDirection(isAtoB: Boolean) = customScope.launch {
        if (isAtoB){
            currentRide.routeAToB?.let {
                launchNavigationOrCalculateItineraryToRide(it)
            }
        } else {
            currentRide.routeBToA?.let {
                launchNavigationOrCalculateItineraryToRide(it)
            }
        }
    }

    /**
     * Reads currentLocation, so it runs only after launchNavigation has stored it.
     */
    private fun launchNavigationOrCalculateItineraryToRide(savedItinerary: SavedItinerary){

        //check if the user is close enough to the start of the ride to launch the navigation directly, or if a route to the ride has to be calculated first
        val distance = savedItinerary.getItinerary()
            ?.getPreparedRideItineraryForNavigation()
            ?.distanceTo(currentLocation)

        // Null when the saved itinerary or its prepared form is missing, so both cases become an
        // error.
        if (distance == null)
        {
            _state.value = RideDetailsState.Error(error = ErrorStateType.Unknown())
        }
        else
        {
            //if the distance is less than 30 we launch the navigation
            if (distance < 30)
            {
                // launch navigation here

                val startOfItinerary = savedItinerary.getItinerary()?.getPreparedRideItineraryForNavigation()

                // Reached when the distance is below 30, for example 12. The itinerary is prepared
                // again, so its null check repeats the one behind distance.
                if (startOfItinerary != null)
                {
                    _state.value = RideDetailsState.LaunchNavigation(itinerary = startOfItinerary, ride = currentRide)
                }
                else
                {
                    _state.value = RideDetailsState.Error(error = ErrorStateType.Unknown())
                }

            }
            //else the user chooses between a route to the start of the ride or to its nearest point
            else
            {
                // Reached for a distance of 30 or more, for example 30 or 250.
                val startItinerary = savedItinerary.getItinerary()?.getPreparedRideItineraryForNavigation()

                if (startItinerary != null)
                {
                    // The dialog carries the prepared ride itinerary, which
                    // selectStartOrNearestItinerary reads back as the route's target.
                    _showStartOrNearbyDialogState.value = RideShowStartOrNearbyState.Display(startItinerary)
                }
                else
                {
                    _state.value = RideDetailsState.Error(error = ErrorStateType.Unknown())
                }
            }
        }
    }

    /**
     * Acts only while the dialog is in Display. A second tap after Loading is set fails that check
     * and is ignored.
     */
    fun selectStartOrNearestItinerary(isStartSelected: Boolean) = customScope.launch {

        val startOrNearbyState = _showStartOrNearbyDialogState.value

        if (startOrNearbyState is RideShowStartOrNearbyState.Display)
        {
            //get the ride itinerary to calculate a route to
            val startItinerary = startOrNearbyState.rideItinerary
            // Switching to Loading before the request shows progress and also blocks repeated
            // requests.
            _showStartOrNearbyDialogState.value = RideShowStartOrNearbyState.Loading

            val builder = ItineraryRequest.Builder()

            if (isStartSelected)
            {
                // Start option: two waypoints, from the current position to the ride itinerary's
                // departure.
                builder.waypoints(listOf(Waypoint(null, currentLocation.latitude, currentLocation.longitude),startItinerary.departure))
            }
            else
            {
                // Nearest option: the route ends anywhere on the ride's geometry instead of at a
                // fixed point.
                builder.generateItineraryToGeometry(
                    departure = Waypoint(null, currentLocation.latitude, currentLocation.longitude),
                    arrivalGeometry = startItinerary.geometry)
            }

            builder.transportModes(listOf(TransportMode.BIKE, TransportMode.PEDESTRIAN))

            // Generate the request
            var itinerariesRequest : ItineraryRequest
            // A build failure is reported inside the dialog and stops before any request is sent;
            // the screen state stays as it was.
            try {
                itinerariesRequest = builder.build()
            }
            catch (e: RequestBuilderException) {
                _showStartOrNearbyDialogState.value = RideShowStartOrNearbyState.Error(error = ErrorStateType.Unknown())
                return@launch
            }

            // The result arrives through the callback, so the state updates below happen there and
            // not in this coroutine.
            itineraryClient.loadItineraries(itinerariesRequest, object : ItineraryListCallback {
                override fun success(itineraries: MutableList<Itinerary>) {
                    if (itineraries.isNotEmpty())
                    {
                        try {
                            // The first returned itinerary is used. Its nextItineraryId is set to
                            // the ride itinerary's id, and both go into LaunchNavigation: the ride
                            // itinerary as itinerary, the route as itineraryToRide.
                            val itinerary = itineraries[0]
                            itinerary.nextItineraryId = startItinerary.id
                            _state.value = RideDetailsState.LaunchNavigation(itinerary = startItinerary, ride = currentRide, itineraryToRide = itinerary)
                        }
                        catch (e : Exception)
                        {
                            _state.value = RideDetailsState.Error(error = ErrorStateType.from(throwable = e))
                        }
                    }
                    else
                    {
                        _state.value = RideDetailsState.Error(error = ErrorStateType.Unknown())
                    }
                    // Hides the dialog after the screen state is set, for the launch and for both
                    // error branches.
                    _showStartOrNearbyDialogState.value = RideShowStartOrNearbyState.Hide
                }

                // On failure the dialog is hidden before the error is set, the reverse of the
                // success path.
                override fun failure() {
                    _showStartOrNearbyDialogState.value = RideShowStartOrNearbyState.Hide
                    _state.value = RideDetailsState.Error(error = ErrorStateType.Unknown())
                }
            })
        }
    }

    fun dismissStartOrNearbyDialog() = customScope.launch {
        _showStartOrNearbyDialogState.value = RideShowStartOrNearbyState.Hide
    }

    /**
     * Ignored unless the favorite state is Display, which also blocks taps during the two-second
     * error display below.
     */
    fun toggleFavorite() = customScope.launch {
        if (_favoriteState.value !is RideDetailsFavoriteState.Display) return@launch

        runCatching {
            if (!isFavorite)
                rideRepository.addRideToFavorites(currentRide.id)
            else
                rideRepository.removeRideFromFavorites(currentRide.id)
        }.onSuccess {
            // The flag flips only after the repository call succeeds, so a failure leaves the old
            // status.
            isFavorite = !isFavorite
            _favoriteState.value = RideDetailsFavoriteState.Display(isFavorite = isFavorite)
        }.onFailure {
            _favoriteState.value = RideDetailsFavoriteState.Error(error = ErrorStateType.from(it))

            // The error stays visible for 2000 ms, then the unchanged status is shown again.
            delay(2000)

            _favoriteState.value = RideDetailsFavoriteState.Display(isFavorite = isFavorite)
        }
    }

    private fun refreshFavoriteState() = customScope.launch {
        runCatching {
            rideRepository.getFavorites()
        }.onSuccess {
            // The ride counts as a favorite when any ride in results has the same id.
            isFavorite = it.results.firstOrNull { ride -> ride.id == currentRide.id } != null
            _favoriteState.value = RideDetailsFavoriteState.Display(isFavorite = isFavorite)
        }.onFailure {
            _favoriteState.value = RideDetailsFavoriteState.Error(error = ErrorStateType.from(it))

            delay(2000)

            _favoriteState.value = RideDetailsFavoriteState.Display(isFavorite = isFavorite)
        }
    }

    /**
     * Resets the screen to Loading before each fetch, so repeated loads start again from that
     * state.
     */
    fun load(rideId: Long) = customScope.launch {
        _state.value = RideDetailsState.Loading

        runCatching {
            // The stored copy is used when there is one; its routes are fetched each time.
            rideRepository.get(id = rideId, forceRefresh = false)
        }.onSuccess {
            currentRide = it
            // Sorts the ride's steps in place by their order value, for example orders 3, 1, 2
            // become 1, 2, 3, before the ride is displayed.
            if (currentRide.steps.size > 1) {
                currentRide.steps.sortBy { step -> step.order }
            }
            _state.value = RideDetailsState.Display(ride = it)
            // Runs as its own coroutine after Display is published, so a favorites failure never
            // turns the screen state into an error.
            refreshFavoriteState()
        }
        .onFailure {
            // Only screen-level failure; currentRide keeps any earlier value.
            _state.value = RideDetailsState.Error(error = ErrorStateType.from(it))
        }
    }
}
