/*
 * Builds the map search screen for one point-of-interest category: a bottom sheet whose header and
 * body both observe the same SearchPoiViewModel state. On first composition, the list body resets
 * the map viewport and asks the view model to load nearby items from the user's current location.
 * Each later state (loading, empty, list, details or error) then picks the sheet's peek height,
 * the body content, and the header's title and back behaviour. Tapping a card calls loadDetails,
 * and going back from a details state reloads the list. The view model drives every transition;
 * these composables only render and push markers and camera moves to MapViewModel.
 */
package fr.nornetor.views.search.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.PoiCategoryCodes.Code
import fr.nornetor.views.common.ui.BottomSheetLayout
import fr.nornetor.views.common.ui.BottomSheetParams
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.NavigationHeaderCross
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.stations.MinimalBikeStation
import fr.telronex.nornetor.ui.map.DisplayablePoiCategory
import fr.telronex.nornetor.ui.map.SearchMinimalPoiModel
import fr.telronex.nornetor.ui.map.SearchPoiState
import fr.telronex.nornetor.ui.map.SearchPoiStateModel
import fr.telronex.nornetor.ui.map.geoPoint
import fr.telronex.nornetor.ui.map.id
import kotlinx.coroutines.launch

/**
 * Root composable of the screen. The hardware back key pops the current fragment here. The sheet
 * body receives a mutable BottomSheetParams state it can overwrite, and the header receives the
 * sheet's slide-up behaviour so it can collapse the sheet and fade its background.
 */
@Composable
fun SearchPoiOnMapView(
    displayablePoiCategory: DisplayablePoiCategory,
    searchPoiViewModel: SearchPoiViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    var showCenterToLocationButton by remember { mutableStateOf(false) }
    var compassButtonBearingValue by remember { mutableStateOf(0.0) }
    var bottomSheetParam = BottomSheetParams()
    val context = LocalContext.current
    val mainActivity = context.getActivity()

    BackHandler(true) {
        mainActivity?.popFragment(PopFragmentEvent())
    }

    NornetorTheme {
        // The lambda given sheet params renders the list, and the one given the slide-up behaviour
        // renders the header. Each resolves its view models with hiltViewModel(), which returns
        // the instance held by the nearest ViewModelStoreOwner, so both observe one shared state
        // flow.
        BottomSheetLayout(
            { sheetParams ->
                SearchMinimalPoiModelList(
                    displayablePoiCategory = displayablePoiCategory,
                    bottomSheetParams = sheetParams
                )
            },
            { slideUpBehavior ->
                SearchPoiNavigationHeader(
                    displayablePoiCategory = displayablePoiCategory,
                    slideUpBehavior = slideUpBehavior
                )
            }
        )
    }
}

/**
 * Header bar whose title and back action depend on the search state. List-level states go back by
 * popping the fragment, detail states go back by reloading the list, and the cross returns to the
 * root fragment in every matched state.
 */
@Composable
fun SearchPoiNavigationHeader(
    displayablePoiCategory: DisplayablePoiCategory,
    slideUpBehavior: SlideUpBehavior,
    searchPoiViewModel: SearchPoiViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    val searchPoiState by searchPoiViewModel.state.collectAsState()
    val context = LocalContext.current
    val mainActivity = context.getActivity()
    // Two title variants are fetched from the category, one built with 1 and one with 2.
    // List-level states and the fallback branch switch to the second; detail states keep the
    // first.
    var title = Code.getTitleFromDisplayablePoiCategory(context, 1, displayablePoiCategory)
    val alternateTitle = Code.getTitleFromDisplayablePoiCategory(context, 2, displayablePoiCategory)

    // Both actions default to no-ops, so a state reaching the else branch leaves both buttons
    // inert.
    var onClickBackAction: () -> Unit = {}
    var onClickCrossAction: () -> Unit = {}

    val popFragment: () -> Unit = { mainActivity?.popFragment(PopFragmentEvent()) }
    val showRootFragment: () -> Unit = { mainActivity?.showRootFragment(ShowRootFragmentEvent()) }
    // Reloads the list around the user's current position. With no known location it calls
    // hasNoLocation instead of loading.
    val reload: () -> Unit = {
        val userLocation = mapBoxMapViewModel.geoLocationManager.currentLocationAsGeoPoint
        userLocation?.let {
            searchPoiViewModel.loadList(userLocation, displayablePoiCategory)
        } ?: searchPoiViewModel.hasNoLocation()
    }

    // LoadingList, Empty, DisplayList and ErrorList share one setup; LoadingDetails,
    // DisplayDetails and ErrorDetails share another.
    when (searchPoiState) {
        is SearchPoiState.LoadingList -> {
            onClickBackAction = popFragment
            onClickCrossAction = showRootFragment
            title = alternateTitle
        }

        is SearchPoiState.Empty -> {
            onClickBackAction = popFragment
            onClickCrossAction = showRootFragment
            title = alternateTitle
        }

        is SearchPoiState.DisplayList -> {
            onClickBackAction = popFragment
            onClickCrossAction = showRootFragment
            title = alternateTitle
        }

        is SearchPoiState.DisplayDetails -> {
            // Leaving details reloads the whole list from the current location rather than popping
            // the fragment, so back lands on the list of the same category.
            onClickBackAction = reload
            onClickCrossAction = showRootFragment
        }

        is SearchPoiState.LoadingDetails -> {
            onClickBackAction = reload
            onClickCrossAction = showRootFragment
        }

        is SearchPoiState.ErrorList -> {
            onClickBackAction = popFragment
            onClickCrossAction = showRootFragment
            title = alternateTitle
        }

        is SearchPoiState.ErrorDetails -> {
            onClickBackAction = reload
            onClickCrossAction = showRootFragment
        }

        else -> {
            title = alternateTitle
        }
    }

    // Scope tied to this composable's lifetime. It is needed because collapse() is a suspending
    // call that cannot run directly from a click handler.
    val coroutineScope = rememberCoroutineScope()
    // Both buttons run inside a coroutine. On the back button, the sheet collapse completes in
    // that coroutine before the back action runs.
    NavigationHeaderCross(
        title = title,
        onClickBackButton = {
            coroutineScope.launch {
                slideUpBehavior.bottomSheetScaffoldState.bottomSheetState.collapse()
                onClickBackAction()
            }
        },
        onClickCrossButton = { coroutineScope.launch { onClickCrossAction() } },
        backgroundAlpha = slideUpBehavior.effectValue
    )

    // Mirrors the back button: collapse the sheet, then run the state-dependent back action.
    BackHandler(true) {
        coroutineScope.launch {
            slideUpBehavior.bottomSheetScaffoldState.bottomSheetState.collapse()
            onClickBackAction()
        }
    }
}

/**
 * Sheet body. It triggers the first load once, then renders the content for each state and writes
 * the peek height and elevation into the shared BottomSheetParams state that the layout reads.
 */
@Composable
@SuppressLint("RememberReturnType")
fun SearchMinimalPoiModelList(
    displayablePoiCategory: DisplayablePoiCategory,
    bottomSheetParams: MutableState<BottomSheetParams>,
    searchPoiViewModel: SearchPoiViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // Each new emission recomposes this body and reapplies the sheet params for the new state.
    val searchPoiState by searchPoiViewModel.state.collectAsState()

    val reload: () -> Unit = {
        val userLocation = mapBoxMapViewModel.geoLocationManager.currentLocationAsGeoPoint
        userLocation?.let {
            searchPoiViewModel.loadList(userLocation, displayablePoiCategory)
        } ?: searchPoiViewModel.hasNoLocation()
    }

    // remember with no keys runs this block only on the first composition, so the viewport reset
    // and initial load are not repeated on recomposition. A different category passed to the same
    // composition would not trigger a new load.
    remember {
        // New list to load, so we need to reset the view port
        mapBoxMapViewModel.setViewPort(0.0, 0.0, 0.0, 30.0)

        val userLocation = mapBoxMapViewModel.geoLocationManager.currentLocationAsGeoPoint
        userLocation?.let { location ->
            searchPoiViewModel.loadList(location, displayablePoiCategory) ?: searchPoiViewModel.hasNoLocation()
        } ?: searchPoiViewModel.hasNoLocation()
    }

    // Each branch overwrites bottomSheetParams during composition. Peek heights are 250dp for both
    // loading states and the list, 240dp for details, 100dp for empty and 175dp for errors; empty
    // and error states also get zero elevation.
    when (searchPoiState) {
        is SearchPoiState.LoadingList -> {
            bottomSheetParams.value = BottomSheetParams(sheetPeekHeight = 250.dp)
            MinimalPoiListLoading()
        }

        is SearchPoiState.LoadingDetails -> {
            bottomSheetParams.value = BottomSheetParams(sheetPeekHeight = 250.dp)
            DetailsPoiLoading()
        }

        is SearchPoiState.Empty -> {
            // When the empty result still carries bounds, the map zooms to that searched area.
            bottomSheetParams.value = BottomSheetParams(sheetPeekHeight = 100.dp, sheetElevation = 0.dp)
            (searchPoiState as SearchPoiState.Empty).bounds?.let { bounds ->
                mapBoxMapViewModel.zoomToArea(bounds)
            }
            MinimalPoiListEmpty(modifier = Modifier.padding(top = 24.dp))
        }

        is SearchPoiState.DisplayList -> {
            bottomSheetParams.value = BottomSheetParams(sheetPeekHeight = 250.dp)
            SearchMinimalPoiModelsListDisplay(
                searchMinimalPoiModels = (searchPoiState as SearchPoiState.DisplayList).searchPoiStateModels,
                bounds = (searchPoiState as SearchPoiState.DisplayList).bounds
            )
        }

        is SearchPoiState.DisplayDetails -> {
            bottomSheetParams.value = BottomSheetParams(sheetPeekHeight = 240.dp)
            val state = searchPoiState as SearchPoiState.DisplayDetails
            SearchMinimalPoiModelsDetailsDisplay(
                selectedPoiModel = state.selectedPoiModel,
                searchMinimalPoiModels = state.searchPoiStateModels,
                searchPoiViewModel = searchPoiViewModel
            )
        }

        is SearchPoiState.ErrorList -> {
            bottomSheetParams.value = BottomSheetParams(sheetPeekHeight = 175.dp, sheetElevation = 0.dp)
            // A failed list load can be retried through reload, which reads the location again
            // before loading.
            ComponentErrorCard(
                modifier = Modifier.padding(8.dp),
                type = (searchPoiState as SearchPoiState.ErrorList).error,
                onClickRetry = reload
            )
        }

        is SearchPoiState.ErrorDetails -> {
            bottomSheetParams.value = BottomSheetParams(sheetPeekHeight = 175.dp, sheetElevation = 0.dp)
            // No retry is offered for a failed details load; the header's back action reloads the
            // list instead.
            ComponentErrorCard(
                modifier = Modifier.padding(8.dp),
                type = (searchPoiState as SearchPoiState.ErrorDetails).error,
                onClickRetry = null
            )
        }

        else -> Unit
    }
}

/**
 * Renders the nearby items as cards and mirrors them on the map. Markers and the zoom are pushed
 * from inside the composable body, so they are sent again on each recomposition of this Column.
 */
@Composable
fun SearchMinimalPoiModelsListDisplay(
    searchMinimalPoiModels: List<fr.telronex.nornetor.ui.map.SearchMinimalPoiModel>,
    mapBoxMapViewModel: MapViewModel = hiltViewModel(),
    searchPoiViewModel: SearchPoiViewModel = hiltViewModel(),
    bounds: Bounds?
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = nornetorColors.primaryWhite)
    ) {
        mapBoxMapViewModel.displaySearchMinimalPoiModels(searchMinimalPoiModels)
        // With null bounds the camera is left where it is.
        bounds?.let { nonNullBounds ->
            nonNullBounds.expand(0.1)
            mapBoxMapViewModel.zoomToArea(nonNullBounds)
        }

        searchMinimalPoiModels.forEach { model ->
            when (model) {
                is SearchMinimalPoiModel.Parking -> {
                    // Parking cards use the singular category label as title and a count as
                    // subtitle. With capacity 12, the subtitle is "12 " followed by the slot
                    // plural chosen for 12.
                    MinimalPoiCard(
                        painter = painterResource(id = R.drawable.ic_poi_bike_parking_colored),
                        title = context.resources.getQuantityString(
                            R.plurals.poi_poiCategory_bikeparking_android,
                            1
                        ),
                        subTitle = "${model.capacity} ${
                            context.resources.getQuantityString(
                                R.plurals.poi_slot_android,
                                model.capacity
                            )
                        }",
                        distance = model.distance,
                        isLoading = false,
                        onClick = { searchPoiViewModel.loadDetails(model.id, DisplayablePoiCategory.PARKING, false) }
                    )
                }
                is SearchMinimalPoiModel.Station -> {
                    // Open state is checked against MinimalBikeStation's status enum; the details
                    // card checks BikeStation's enum instead.
                    MinimalBikeStationCard(
                        isOpen = model.status == MinimalBikeStation.Status.OPEN,
                        availableBikes = model.availableBikes,
                        availablePlaces = model.availablePlaces,
                        title = model.label,
                        subTitle = context.resources.getQuantityString(
                            R.plurals.poi_poiCategory_bikestation_android,
                            1
                        ),
                        subsubTitle = model.address,
                        distance = model.distance,
                        isLoading = false,
                        onClick = { searchPoiViewModel.loadDetails(model.id, DisplayablePoiCategory.BIKESTATION, false) }
                    )
                }
                is SearchMinimalPoiModel.Poi -> {
                    // The item's category is mapped to a code through its enum name, so this
                    // relies on that name matching a code known to Code.fromString.
                    val poiCode = fr.nornetor.core.utils.PoiCategoryCodes.Code.fromString(model.displayablePoiCategory.name)
                    // Prefers the coloured icon and falls back to the plain one. The title falls
                    // back to the category title when the item has none, in which case title and
                    // subtitle read the same.
                    MinimalPoiCard(
                        painter = painterResource(
                            id = poiCode.representation.coloredIcon ?: poiCode.representation.icon
                        ),
                        title = model.title
                            ?: fr.nornetor.core.utils.PoiCategoryCodes.Code.getTitle(
                                context,
                                1,
                                poiCode
                            ),
                        subTitle = fr.nornetor.core.utils.PoiCategoryCodes.Code.getTitle(context, 1, poiCode),
                        subsubTitle = model.address,
                        distance = model.distance,
                        isLoading = false,
                        onClick = { searchPoiViewModel.loadDetails(model.id, model.displayablePoiCategory, false) }
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * Details body. It keeps every list marker on the map, passes the selected one by id, recentres
 * the camera on the selected item and shows the matching detail card. Like the list body, these
 * map calls run on each recomposition.
 */
@Composable
fun SearchMinimalPoiModelsDetailsDisplay(
    selectedPoiModel: fr.telronex.nornetor.ui.map.SearchPoiStateModel,
    searchMinimalPoiModels: List<fr.telronex.nornetor.ui.map.SearchMinimalPoiModel>,
    mapBoxMapViewModel: MapViewModel = hiltViewModel(),
    searchPoiViewModel: SearchPoiViewModel
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = nornetorColors.primaryWhite)
            .padding(top = 24.dp)
    ) {
        // Keep all the minimal markers displayed in the background.
        mapBoxMapViewModel.displaySearchMinimalPoiModels(searchMinimalPoiModels, selectedPoiModel.id)

        // Move the map to the selected point.
        mapBoxMapViewModel.navigateToGeoPoint(selectedPoiModel.geoPoint)

        when (selectedPoiModel) {
            is SearchPoiStateModel.Station -> {
                // The refresh action reloads this station's details with forceRefresh set and
                // passes no category.
                val selectedStation = selectedPoiModel
                // Unlike the list card, the detail card also gets the user's current location,
                // read at composition, together with the station's position. Without a location
                // an empty point is passed, as in the loading card.
                DetailsBikeStationCard(
                    title = selectedStation.label,
                    subTitle = context.resources.getQuantityString(
                        R.plurals.poi_poiCategory_bikestation_android,
                        1
                    ),
                    subsubTitle = selectedStation.address,
                    distance = selectedStation.distance,
                    isLoading = false,
                    myLocation = mapBoxMapViewModel.geoLocationManager.currentLocationAsGeoPoint ?: GeoPoint(),
                    poiLocation = selectedStation.geoPoint,
                    availableBikes = selectedStation.availableBikes,
                    freeSlots = selectedStation.availablePlaces,
                    isOpen = selectedStation.status == BikeStation.Status.OPEN,
                    onRefreshClick = {
                        searchPoiViewModel.loadDetails(selectedStation.id, forceRefresh = true)
                    }
                )
            }
            is SearchPoiStateModel.Parking -> {
                val selectedParking = selectedPoiModel
                // Parking details reuse the list card's wording: the singular category label as
                // title, and the capacity followed by the slot plural as subtitle.
                DetailsParkingCard(
                    title = context.resources.getQuantityString(
                        R.plurals.poi_poiCategory_bikeparking_android,
                        1
                    ),
                    subTitle = "${selectedParking.capacity} ${
                        context.resources.getQuantityString(
                            R.plurals.poi_slot_android,
                            selectedParking.capacity
                        )
                    }",
                    distance = selectedParking.distance,
                    isLoading = false,
                    myLocation = mapBoxMapViewModel.geoLocationManager.currentLocationAsGeoPoint ?: GeoPoint(),
                    poiLocation = selectedParking.geoPoint
                )
            }
            is SearchPoiStateModel.Poi -> {
                val selectedPoi = selectedPoiModel
                // The same enum-name mapping as the list card picks the category code used for
                // both title lines.
                val poiCode = fr.nornetor.core.utils.PoiCategoryCodes.Code.fromString(selectedPoi.displayablePoiCategory.name)
                // As in the list card, the title falls back to the category title. Contact fields
                // and photos are passed through as they come from the model.
                DetailsPoiCard(
                    title = selectedPoi.title
                        ?: fr.nornetor.core.utils.PoiCategoryCodes.Code.getTitle(
                            context,
                            1,
                            poiCode
                        ),
                    subTitle = fr.nornetor.core.utils.PoiCategoryCodes.Code.getTitle(
                        context,
                        1,
                        poiCode
                    ),
                    subsubTitle = selectedPoi.address,
                    distance = selectedPoi.distance,
                    isLoading = false,
                    myLocation = mapBoxMapViewModel.geoLocationManager.currentLocationAsGeoPoint ?: GeoPoint(),
                    poiLocation = selectedPoi.geoPoint,
                    description = selectedPoi.description,
                    phoneNumber = selectedPoi.phone,
                    mail = selectedPoi.email,
                    webSite = selectedPoi.web,
                    photos = selectedPoi.photos
                )
            }
            else -> Unit
        }
    }
}
