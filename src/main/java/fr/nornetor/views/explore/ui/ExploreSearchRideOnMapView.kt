/*
 * Builds a map screen that lists rides found around a point, with a draggable bottom sheet over
 * the map. SearchRideOnMapView sets up the sheet layout and passes the map side to mapContent,
 * which adds the header and the centre button on top of the map. The sheet list and the header
 * both collect the same SearchRideViewModel state. SearchMinimalRideList picks the sheet body,
 * sheet parameters and map zoom for each state, while SearchRideHeader picks what back does.
 * Detail states go back by reloading the list at the view model's geoPoint, and list states pop
 * the navigation stack, while MapViewModel is shared for drawing rides and zooming.
 */
package fr.nornetor.views.explore.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.views.common.ui.BottomSheetLayout
import fr.nornetor.views.common.ui.BottomSheetParams
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.NavigationHeaderMap
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.map.layers.ui.MapCenterToLocationButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.explore.viewmodels.SearchRideViewModel
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.search.SearchFragment
import fr.nornetor.views.search.SearchFragment_
import fr.nornetor.views.search.ui.DetailsPoiLoading
import fr.nornetor.views.search.ui.MinimalPoiListEmpty
import fr.nornetor.views.search.ui.MinimalPoiListLoading
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.ui.explore.SearchRideState
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The suppressed lint check concerns the remember block below, whose lambda returns Unit; it is
 * used only to run its two calls, not to keep a value.
 */
@SuppressLint("RememberReturnType")
@Composable
fun SearchMinimalRideList(
    bottomSheetParams: MutableState<BottomSheetParams>,
    navController: NavController,
    viewModelSearchRide: SearchRideViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // Each emission of the view model state recomposes this function, so the state branch below
    // runs again and repeats its sheet parameter assignment and zoom calls on each pass.
    val state = viewModelSearchRide.state.collectAsState()

    // Initial viewport and list load, done once per composition
    remember {
        mapBoxMapViewModel.setViewPort(5.0, 5.0, 10.0, 30.0)
        viewModelSearchRide.loadList(viewModelSearchRide.geoPoint)
    }

    // Each state writes its own sheet parameters before drawing its body: 145dp for loading,
    // showing or failing the list and for a failed details load, 250dp while details load, 100dp
    // when nothing was found, and 200dp with a transparent colour for a shown ride.
    when (val value = state.value) {
        is SearchRideState.LoadingList -> {
            bottomSheetParams.value = BottomSheetParams(0.dp, 145.dp, 0.dp, true)
            MinimalPoiListLoading()
        }
        is SearchRideState.LoadingDetails -> {
            bottomSheetParams.value = BottomSheetParams(0.dp, 250.dp, 0.dp, true)
            DetailsPoiLoading()
        }
        is SearchRideState.Empty -> {
            bottomSheetParams.value = BottomSheetParams(0.dp, 100.dp, 0.dp, false)
            // A null bounds skips the zoom and leaves the map where it is.
            value.bounds?.let { bounds -> mapBoxMapViewModel.zoomToArea(bounds) }
            MinimalPoiListEmpty(modifier = Modifier.padding(top = 24.dp))
        }
        is SearchRideState.DisplayList -> {
            bottomSheetParams.value = BottomSheetParams(0.dp, 145.dp, 0.dp, true)
            value.bounds?.let { bounds -> mapBoxMapViewModel.zoomToArea(bounds) }
            // The list display zooms again, to these same bounds after expanding them by 0.1.
            SearchMinimalRideListDisplay(value.minimalRideList, value.bounds, navController)
        }
        is SearchRideState.DisplayDetails -> {
            // Flattens the ride's condensed geometry, a list of point lists, into one list so the
            // zoom covers every segment; for example, segments of 3 and 2 points give Bounds built
            // from 5 points.
            with(ArrayList<GeoPoint>()) {
                value.selectedMinimalRide.geometryCondensed.forEach { this.addAll(it) }
                mapBoxMapViewModel.zoomToArea(Bounds(this))
            }
            bottomSheetParams.value = BottomSheetParams(0.dp, 200.dp, 0.dp, false, Color.Transparent)
            SearchMinimalRidesDetailsDisplay(value.selectedMinimalRide, value.minimalRideList, navController)
        }
        is SearchRideState.ErrorList -> {
            // Retry repeats the list load at the view model's geoPoint, the same call the first
            // composition makes.
            bottomSheetParams.value = BottomSheetParams(0.dp, 145.dp, 0.dp, false)
            ComponentErrorCard(
                type = value.error,
                modifier = Modifier.padding(8.dp),
                onClickRetry = {
                    viewModelSearchRide.loadList(viewModelSearchRide.geoPoint)
                }
            )
        }
        is SearchRideState.ErrorDetails -> {
            bottomSheetParams.value = BottomSheetParams(0.dp, 145.dp, 0.dp, false)
            ComponentErrorCard(
                type = value.error,
                modifier = Modifier.padding(8.dp),
                onClickRetry = { }
            )
        }
    }

}

@Composable
fun SearchRideHeader(
    slideUpBehavior: SlideUpBehavior,
    navController: NavController,
    searchRideViewModel: SearchRideViewModel = hiltViewModel()
) {
    val state = searchRideViewModel.state.collectAsState()
    val context = LocalContext.current
    val activity = context.getActivity()

    // A var set by the state branch below; the click and back handlers created afterwards capture
    // it, so they run the action chosen in the composition that built them.
    var onClickBackAction: () -> Unit = { }
    val onClickCrossAction: () -> Unit = { }
    // Starts from the view model title or an empty string; the same state object is given to the
    // search listener and read by the header, so a write to it redraws the title.
    val title = remember { mutableStateOf<String?>(searchRideViewModel.title ?: "") }

    // List states (loading, empty, shown or failed list) pop the navigation stack; detail states
    // reload the list at the view model's geoPoint, so back from a ride triggers a list load
    // instead of leaving the screen.
    when (val value = state.value) {
        is SearchRideState.LoadingList -> {
            onClickBackAction = {
                navController.popBackStack()
            }
        }
        is SearchRideState.LoadingDetails -> {
            onClickBackAction = {
                searchRideViewModel.loadList(searchRideViewModel.geoPoint)
            }
        }
        is SearchRideState.Empty -> {
            onClickBackAction = {
                navController.popBackStack()
            }
        }
        is SearchRideState.DisplayList -> {
            onClickBackAction = {
                navController.popBackStack()
            }
        }
        is SearchRideState.DisplayDetails -> {
            onClickBackAction = {
                searchRideViewModel.loadList(searchRideViewModel.geoPoint)
            }
        }
        is SearchRideState.ErrorList -> {
            onClickBackAction = {
                navController.popBackStack()
            }
        }
        is SearchRideState.ErrorDetails -> {
            onClickBackAction = {
                searchRideViewModel.loadList(searchRideViewModel.geoPoint)
            }

        }
    }

    // Tied to this composable, so it is cancelled when the header leaves composition, along with
    // any back handling still running in it.
    val coroutineScope = rememberCoroutineScope()
    NavigationHeaderMap(
        title = title.value ?: "",
        onClickBackButton = {
            coroutineScope.launch {
                // The header button uses collapseSheetOrGoBackFirst while the system back uses
                // collapseSheetOrGoBackSecond; both get the sheet behaviour and the state-chosen
                // action.
                collapseSheetOrGoBackFirst(slideUpBehavior) {
                    onClickBackAction.invoke()
                }
            }
        },
        onClickCardButton = {
            val fragment = SearchFragment_.builder()
                .allowCurrentLocationSelection(true)
                .allowSelectionOnMap(true)
                .allowSelectionFlyover(false)
                .allowSelectionHomeAndWork(false)
                .allowSelectionPoi(false)
                .build()


            fragment.apply {
                this.setSearchType(SearchFragment.SearchType.ADDRESS_ONLY)
                // If the context yields no activity, the safe call skips showing the fragment.
                this.setListener(SearchRideHeaderSearchListener(searchRideViewModel, context, title))
            }
            activity?.showFragment(ShowFragmentEvent(fragment))
        },
        backgroundAlpha = slideUpBehavior.effectValue
    )

    // Added after the screen-level BackHandler in SearchRideOnMapView, so while the header is
    // composed the system back press reaches this handler first.
    BackHandler(true) {
        coroutineScope.launch {
            collapseSheetOrGoBackSecond(slideUpBehavior) { onClickBackAction.invoke() }
        }
    }
}


@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun SearchRideOnMapView(
    navController: NavController,
    viewModelSearchRide: SearchRideViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // Owned here but written by mapContent's onMapReady callback; until then it stays false and
    // the header is not composed.
    val showHeader = remember { mutableStateOf(false) }
    val bottomSheetHeight = remember { mutableStateOf(0.0) }

    // A plain holder, not Compose state: it is rebuilt with default parameters on each composition
    // of this function, it is shared by the sheet content and the centre button constraints, and
    // writes to it trigger no recomposition.
    val bottomSheetValue = Ref.ObjectRef<BottomSheetParams>().apply { element = BottomSheetParams() }

    // Pops the navigation stack when no later-registered handler, such as the header's, takes the
    // back press.
    BackHandler(true) {
        navController.popBackStack()
    }

    NornetorTheme {
        BottomSheetLayout(
            sheetContent = SearchRideOnMapViewBottomSheetContent(bottomSheetValue, navController),
            screenContent = { slideUpBehavior ->
                mapContent(
                    slideUpBehavior,
                    viewModelSearchRide,
                    showHeader,
                    navController,
                    bottomSheetValue,
                    mapBoxMapViewModel
                )
            }
        )
    }
}

@Composable
fun SearchMinimalRideListDisplay(
    minimalRides: List<MinimalRide>,
    bounds: Bounds?,
    navController: NavController,
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // Draws the given rides on the map each time this composes.
    mapBoxMapViewModel.displayMinimalRides(minimalRides)
    bounds?.let {
        // Applied to the same bounds object that the DisplayList branch has already zoomed to
        // before this call.
        it.expand(0.1)
        mapBoxMapViewModel.zoomToArea(it)
    }


    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ride count is passed both to pick the plural form and as the format argument.
        Text(
            text = pluralStringResource(
                id = R.plurals.common_result_withCount_android,
                count = minimalRides.size,
                minimalRides.size
            ),
            style = TextStyle(
                color = Color(0xFF212121),
                fontSize = 18.sp,
                fontWeight = FontWeight(700)
            )
        )
        Spacer(Modifier.height(16.dp))
        // One full-width card per ride, in a column that scrolls when the cards do not fit.
        minimalRides.forEach { ride ->
            RideCard(
                ride.getMainPhotoThumbnail(),
                ride.difficulty,
                ride.title,
                ride.geoPointATitle,
                ride.duration,
                ride.distance,
                ride.verticalGain,
                ride.id,
                fillWidth = true,
                navController = navController
                )
        }
    }
}

@Composable
fun SearchMinimalRidesDetailsDisplay(
    selectedRide: MinimalRide,
    minimalRides: List<MinimalRide>,
    navController: NavController,
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {

    // Passes the whole list along with the selected ride, while only the selected ride gets a card
    // below.
    mapBoxMapViewModel.displayMinimalRides(minimalRides, selectedRide)


    Box(
        modifier = Modifier.wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        FloatingRideCard(
            selectedRide.getMainPhotoThumbnail(),
            selectedRide.difficulty,
            selectedRide.title,
            selectedRide.geoPointATitle,
            selectedRide.duration,
            selectedRide.distance,
            selectedRide.verticalGain,
            selectedRide.id,
            navController = navController
        )

    }
}

/**
 * The map behind the ride list: a tap on a ride loads its details, the header shows once the map
 * is ready, and the centre button shows after the map is moved.
 */
@Composable
fun mapContent(
    slideUpBehavior: SlideUpBehavior,
    viewModelSearchRide: SearchRideViewModel,
    showHeader: MutableState<Boolean>,
    navController: NavController,
    bottomSheetParam: Ref.ObjectRef<BottomSheetParams>,
    mapBoxMapViewModel: MapViewModel
) {
    // Set to true through the map's showUserLocationButtonScreen callback, and also handed to the
    // centre button's action.
    val showCenterToLocationButton = remember { mutableStateOf(false) }
    ConstraintLayout(Modifier.fillMaxSize()) {
        // Three references for the map, the header and the centre button; the map fills the parent
        // and the other two are placed over it.
        val (map, header, centerToLocation) = createRefs()
        Box(Modifier.constrainAs(map, SearchRideOnMapViewFillParentConstraints)) {
            MapBoxMap(
                onMapClicked = SearchRideOnMapViewLoadDetailsAction(viewModelSearchRide),
                showUserLocationButtonScreen = { showCenterToLocationButton.value = true },
                onMapReady = { showHeader.value = true }
            )
        }
        Box(Modifier.constrainAs(header, SearchRideOnMapViewTopStartEndConstraints)) {
            if (showHeader.value) {
                SearchRideHeader(slideUpBehavior, navController, viewModelSearchRide)
            }
        }
        // The button's constraints are built from the bottom sheet parameter holder that the sheet
        // content also receives.
        Box(Modifier.constrainAs(centerToLocation, SearchRideOnMapViewBottomSheetConstraints(bottomSheetParam))) {
            if (showCenterToLocationButton.value) {
                MapCenterToLocationButton(RefreshManualPositionAction(mapBoxMapViewModel, showCenterToLocationButton))
            }
        }
    }
}
