/*
 * Shows one ride's details screen from the view model's state flow, drawing a loading, display,
 * error or navigation-launch view for each state. The ride is loaded once when the screen first
 * composes, and an error retry reloads the same ride id. In the LaunchNavigation state it shows a
 * spinner. A one-time effect then converts the data-layer ride into the core ride model, builds a
 * navigation request and starts it through the view model's request manager. Finally it asks the
 * hosting activity to show its root fragment.
 */
package fr.nornetor.views.explore.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.MediaList
import fr.nornetor.core.common.Photo
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.navigation.NavigationRequest
import fr.nornetor.core.rides.RideDifficulty
import fr.nornetor.core.rides.RideStep
import fr.nornetor.core.rides.RideStepList
import fr.nornetor.core.rides.Ride as RideModel
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.ui.explore.RideDetailsState
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@Composable
fun RideDetailsView(
    navController: NavController,
    model: RideDetailsViewModel = hiltViewModel()
) {
    // With no keys, this block runs only when the composable first enters composition. Later
    // recompositions reuse the remembered result, so the load is not repeated each time the state
    // changes.
    remember {
        model.load(model.rideId)
    }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // May be null when the context is not backed by an activity, which is why the root-fragment
    // call below checks for null.
    val activity = context.getActivity()

    // Back presses are always handled here. If there is an earlier back-stack entry, this screen
    // pops it. Otherwise it navigates to the explore hub route, so being the first entry still
    // leads somewhere.
    BackHandler {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            navController.navigate(ExploreScreen.ExploreHub.route)
        }
    }

    // Each new value emitted by the state flow recomposes the screen and picks the matching branch
    // below.
    val rideDetailsState by model.state.collectAsState()
    NornetorTheme {
        // The state is bound to a local so each branch gets a smart cast. Any state not listed
        // falls through to the empty else branch.
        when (val state = rideDetailsState) {
            is RideDetailsState.Loading -> {
                RideDetailsStateLoading()
            }
            is RideDetailsState.Display -> {
                RideDetailsStateDisplay(navController, state.ride)
            }
            is RideDetailsState.Error -> {
                // The retry callback reloads with the same ride id, which normally puts the state
                // back through loading.
                MainErrorView(type = state.error) {
                    model.load(model.rideId)
                }
            }
            is RideDetailsState.LaunchNavigation -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = nornetorColors.primaryWhite),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        color = nornetorColors.primaryMainBlue,
                        strokeWidth = (5).dp
                    )
                }
                // Load the navigation to the ride infos and start the process to initiate it
                LaunchedEffect(Unit) {
                    // The work runs in the scope remembered by RideDetailsView, not the effect's
                    // own scope. It is therefore not cancelled when the state leaves
                    // LaunchNavigation and this effect leaves composition. LaunchedEffect(Unit)
                    // keeps it to one launch while the branch stays composed.
                    coroutineScope.launch {
                        val navRequestBuilder = NavigationRequest.Builder()
                        val ride = state.ride
                        // Copies each condensed geometry segment into its own mutable list,
                        // keeping segment and point order. For example, segments of 3 and 5 points
                        // become a list of two lists holding 3 and 5 points.
                        val geoCoordinatesList = ArrayList<ArrayList<GeoPoint>>()
                        for (geoCoordinates in state.ride.geometryCondensed) {
                            geoCoordinatesList.add(ArrayList<GeoPoint>())
                            for (geoPoint in geoCoordinates) {
                                geoCoordinatesList.last().add(geoPoint)
                            }
                        }
                        // This exhaustive when maps each data-layer difficulty to the core value
                        // of the same name. A new data-layer value would stop compilation until it
                        // is mapped here.
                        val difficulty: RideDifficulty = when (state.ride.difficulty) {
                            Ride.Difficulty.EASY -> RideDifficulty.EASY
                            Ride.Difficulty.MEDIUM -> RideDifficulty.MEDIUM
                            Ride.Difficulty.HARD -> RideDifficulty.HARD
                        }
                        // Converts each ride photo field by field into a core Photo, widening the
                        // id to Long.
                        val coreRidePhotoList = PhotoList()
                        for (photo in ride.photos) {
                            val corePhoto = Photo()
                            corePhoto.copyright = photo.copyright
                            corePhoto.id = photo.id.toLong()
                            corePhoto.title = photo.title
                            corePhoto.thumbnail = photo.thumbnail
                            corePhoto.url = photo.url
                            corePhoto.description = photo.description
                            corePhoto.thumbnailSquare = photo.thumbnailSquare
                            coreRidePhotoList.add(corePhoto)
                        }
                        // Steps keep their order and their own converted photos. Each step is
                        // given an empty media list.
                        val coreRideSteps = RideStepList()
                        for (step in ride.steps) {
                            val coreStepPhotoList = PhotoList()
                            for (photo in step.photos) {
                                val corePhoto = Photo()
                                corePhoto.copyright = photo.copyright
                                corePhoto.id = photo.id.toLong()
                                corePhoto.title = photo.title
                                corePhoto.thumbnail = photo.thumbnail
                                corePhoto.url = photo.url
                                corePhoto.description = photo.description
                                corePhoto.thumbnailSquare = photo.thumbnailSquare
                                coreStepPhotoList.add(corePhoto)
                            }
                            val coreRideStep = RideStep(
                                step.id,
                                step.order,
                                step.title,
                                step.description,
                                step.geoPoint,
                                step.poi?.id?.toLong() ?: 0L,
                                coreStepPhotoList,
                                MediaList()
                            )
                            coreRideSteps.add(coreRideStep)
                        }
                        // The arguments are positional, so their order must match the constructor.
                        // The title and duration are each passed twice, one flag is fixed to false
                        // and four slots are null. The routes are passed through string templates,
                        // so a null route becomes the text "null".
                        val coreRide =
                            RideModel(
                                ride.id,
                                ride.geoPointCenter.latitude,
                                ride.geoPointCenter.longitude,
                                ride.geoPointA.latitude,
                                ride.geoPointA.longitude,
                                ride.geoPointB.latitude,
                                ride.geoPointB.longitude,
                                ride.title, geoCoordinatesList,
                                difficulty, ride.distance,
                                ride.duration, ride.title,
                                ride.description, ride.isLoop,
                                false, ride.urlDetails, null,
                                null, null, null,
                                ride.geoPointATitle, ride.geoPointA,
                                ride.geoPointBTitle, ride.geoPointB,
                                ride.geoPointCenter,
                                "${ride.routeAToB}", "${ride.routeBToA}",
                                ride.duration,
                                IdList(ride.themes.toLongArray()),
                                IdList(ride.pois.toLongArray()),
                                coreRidePhotoList, coreRideSteps,
                                MediaList(),
                                DateTime("${ride.updated}")
                            )
                        // When the state carries an itinerary for reaching the ride, it is added
                        // to the builder before the ride itinerary itself.
                        state.itineraryToRide?.let {
                            navRequestBuilder.itinerary(it)
                        }
                        navRequestBuilder.itineraryWithRide(state.itinerary, coreRide)
                        // The request is built and started only after the whole core ride has been
                        // assembled.
                        model.navigationRequestManager.start(navRequestBuilder.build())
                        // The root fragment is shown only when an activity was found from the
                        // context; otherwise navigation starts without this screen change.
                        if (activity != null) {
                            activity.showRootFragment(ShowRootFragmentEvent())
                        }
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }
}
