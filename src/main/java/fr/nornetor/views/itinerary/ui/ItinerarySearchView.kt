package fr.nornetor.views.itinerary.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.views.common.ui.BottomSheetLayout
import fr.nornetor.views.common.ui.BottomSheetParams
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.ui.itineraries.ItinerarySearchState

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ItinerarySearchView(
    waypoints: List<Waypoint>,
    mapBoxMapViewModel: MapViewModel = hiltViewModel(),
    itinerarySearchViewModel: ItinerarySearchViewModel = hiltViewModel()
) {
    //****************************************
    // VARIABLES
    //****************************************
    val showCenterToLocationButton = remember { mutableStateOf(false) }
    // Created here so the sheet content and the overlay share the same state instances.
    val showOnlyMap = remember { mutableStateOf(false) }
    val compassButtonBearingValue = remember { mutableStateOf(0.0) }
    val newStepToAdd = remember { mutableStateOf<Waypoint?>(null) }

    val showItineraryEditView = remember { mutableStateOf(false) }
    val showItineraryDetails = remember { mutableStateOf<Waypoint?>(null) }

    val itinerarySearchViewModelState by itinerarySearchViewModel.state.collectAsState()
    // Kept as State objects rather than delegated values so the overlay reads the latest value
    // itself.
    val currentWaypoints = itinerarySearchViewModel.currentWaypoints.collectAsState()
    val currentBikeType = itinerarySearchViewModel.currentBikeType.collectAsState()

    //****************************************
    // ACTION FUNCTIONS
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val activity = context.getActivity()

    //****************************************
    // UI EVENTS

    BackHandler(enabled = true) {
        activity?.popFragment(PopFragmentEvent())
    }

    // Keyed on Unit, this runs once each time the view enters composition; a later change to the
    // waypoints parameter is not passed to the view model.
    LaunchedEffect(Unit) {
        itinerarySearchViewModel.updateWaypoints(waypoints)
        mapBoxMapViewModel.setViewPort(5.0, 30.0, 5.0, 50.0)
    }

    //****************************************
    // UI UPDATE FUNCTIONS
    // React to viewmodel state
    when (val state = itinerarySearchViewModelState) {
        ItinerarySearchState.Loading -> {
            // Nothing to do on Loading
        }

        is ItinerarySearchState.Display -> {
            // This block runs during composition, not in an effect, so every recomposition while
            // the state is Display repeats the map calls. An empty itinerary list skips them all,
            // leaving the map and the center button as they were.
            state.itineraries.firstOrNull()?.let {
                mapBoxMapViewModel.displayItineraries(state.selectedItineraryIndex, state.itineraries)
                // Zooming to the itineraries moves the map away from the user's location, so the
                // center button is reset to hidden here.
                showCenterToLocationButton.value = false
                val itinerariesBound = Bounds(
                    it.bounds
                )
                // Only the first itinerary's bounds drive the zoom; they are widened by 0.1 before
                // zooming so the area is larger than the bare route.
                itinerariesBound.expand(0.1)
                mapBoxMapViewModel.zoomToArea(itinerariesBound)
            }
        }

        is ItinerarySearchState.Error -> {
            // Nothing to do on Error
        }
    }

    NornetorTheme {
        BottomSheetLayout(
            sheetContent = ItinerarySearchSheetContent(
                showOnlyMap = showOnlyMap,
                showItineraryEditView = showItineraryEditView,
                showItineraryDetails = showItineraryDetails
            ),
            mainContent = ItinerarySearchSheetOverlay(
                mapBoxMapViewModel = mapBoxMapViewModel,
                showItineraryEditView = showItineraryEditView,
                currentWaypoints = currentWaypoints,
                newStepToAdd = newStepToAdd,
                showOnlyMap = showOnlyMap,
                showCenterToLocationButton = showCenterToLocationButton,
                compassButtonBearingValue = compassButtonBearingValue,
                itinerarySearchViewModel = itinerarySearchViewModel,
                showItineraryDetails = showItineraryDetails,
                activity = activity,
                coroutineScope = coroutineScope,
                itinerarySearchViewModelState = itinerarySearchViewModelState,
                currentBikeType = currentBikeType
            ),
            initialSheetValue = BottomSheetValue.Expanded,
            bottomSheetParams = BottomSheetParams(
                sheetMinHeightDp = 200.dp,
                sheetMaxWidthDp = 360.dp,
                showStartDragger = true
            ),
        )

        // Bottom bar
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(
                thickness = 1.dp,
                color = nornetorColors.primaryLightGray
            )
            Box(
                modifier = Modifier
                    .background(nornetorColors.primaryWhite)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The click uses the state captured at the last composition.
                ButtonPrimary(
                    text = stringResource(id = R.string.ride_navigate),
                    onClick = {
                        onRideNavigateClick(itinerarySearchViewModelState, activity)
                    }
                )
            }
        }
    }
}

@Composable
fun AddStepDialog(
    onArrivalClicked: () -> Unit = {},
    onStepClicked: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {

    NornetorTheme {
        // Back press and an outside tap both call onDismiss; the platform default width is off, so
        // the content sets its own width.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            )
        ) {
            addStepDialogContent(
                onArrivalClicked = onArrivalClicked,
                onStepClicked = onStepClicked
            )
        }
    }
}
