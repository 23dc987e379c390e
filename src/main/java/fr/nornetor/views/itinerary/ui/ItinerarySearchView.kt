/*
 * Builds the itinerary search screen from two view models. On first entry it passes the given
 * waypoints to the search view model and sets the map viewport. On every recomposition it reads
 * the search state and, in Display, draws the itineraries on the map and zooms to them. The bottom
 * sheet and the map content share one set of remembered state holders, so a change made in one is
 * seen by the other. A fixed bottom button starts navigation through onRideNavigateClick, and
 * AddStepDialog is a separate dialog offering arrival or step choices.
 */
package fr.nornetor.views.itinerary.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.navigation.NavigationRequest
import fr.nornetor.views.MainActivity
import fr.nornetor.views.common.ui.BottomSheetLayout
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.events.ShowRootFragmentEvent
import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.ui.itineraries.ItinerarySearchState
import kotlin.jvm.internal.Ref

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
    // When true, the sheet and the map content read this to show the map on its own; both get this
    // same holder.
    val showOnlyMap = remember { mutableStateOf(false) }
    // Starts at 0.0 and is handed to the constraint content, which reads and updates the compass
    // bearing.
    val compassButtonBearingValue = remember { mutableStateOf(0.0) }
    // The remembered ObjectRef keeps one holder across recompositions, and callees can read or
    // replace its inner MutableState through element; it starts with a null waypoint.
    val newStepToAdd = remember { Ref.ObjectRef<MutableState<Waypoint?>>().apply { element = mutableStateOf(null) } }

    val showItineraryEditView = remember { mutableStateOf(false) }
    // Same ObjectRef pattern as newStepToAdd; a non-null Itinerary here is the one whose details
    // the sheet and content work with.
    val showItineraryDetails = remember { Ref.ObjectRef<MutableState<Itinerary?>>().apply { element = mutableStateOf(null) } }
    // Until the sheet hands its own behaviour to the screen content, this one stands for it.
    val initialBottomSheetState = rememberBottomSheetScaffoldState()
    // The screenContent lambda below overwrites this value each time it composes, and the sheet
    // content reads it through the same MutableState.
    val slideUpBehavior = remember { mutableStateOf(SlideUpBehavior(bottomSheetScaffoldState = initialBottomSheetState)) }

    // Each collectAsState call recomposes this function on every new emission from its flow.
    val itinerarySearchViewModelState = itinerarySearchViewModel.state.collectAsState()
    val currentWaypoints = itinerarySearchViewModel.currentWaypoints.collectAsState()
    val currentBikeType = itinerarySearchViewModel.currentBikeType.collectAsState()

    //****************************************
    // ACTION FUNCTIONS
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // This can be null, so every call on activity below uses ?. and does nothing when there is no
    // activity.
    val activity = context.getActivity()

    //****************************************
    // UI EVENTS

    BackHandler(enabled = true) {
        // Because enabled is always true, this handler takes every back press while the screen is
        // shown and pops the fragment instead of the default back action.
        activity?.popFragment(PopFragmentEvent())
    }

    // Keyed on Unit, this runs once when the composable enters composition, so a later different
    // waypoints argument is not sent to the view model again.
    LaunchedEffect(Unit) {
        itinerarySearchViewModel.updateWaypoints(waypoints)
        mapBoxMapViewModel.setViewPort(5.0, 30.0, 5.0, 50.0)
    }

    //****************************************
    // UI UPDATE FUNCTIONS
    // React to viewmodel state
    when (val state = itinerarySearchViewModelState.value) {
        // This when runs in the composable body, not in an effect, so its branch runs again on
        // every recomposition.
        ItinerarySearchState.Loading -> {
            // Nothing to do on Loading
        }

        is ItinerarySearchState.Display -> {
            // With an empty itinerary list nothing happens. Otherwise the map gets all itineraries
            // and the selected index, but the zoom uses only the first itinerary's bounds,
            // whichever one is selected.
            state.itineraries.firstOrNull()?.let {
                mapBoxMapViewModel.displayItineraries(state.selectedItineraryIndex, state.itineraries)
                showCenterToLocationButton.value = false
                val itinerariesBound = Bounds(
                    it.bounds
                )
                // expand's result is not used, so this call acts on itinerariesBound itself, and
                // that object is what zoomToArea receives.
                itinerariesBound.expand(0.1)
                mapBoxMapViewModel.zoomToArea(itinerariesBound)
            }
        }

        is ItinerarySearchState.Error -> {
            // Nothing to do on Error
        }
    }

    // The bottom bar Column comes after BottomSheetLayout inside the same theme, so it is drawn on
    // top of the sheet layout.
    NornetorTheme {
        BottomSheetLayout(
            sheetContent = { bottomSheetParams ->
                ItinerarySearchSheetContent(
                    bottomSheetParams = bottomSheetParams,
                    slideUpBehavior = slideUpBehavior,
                    showOnlyMapDelegate = showOnlyMap,
                    showItineraryEditViewDelegate = showItineraryEditView,
                    showItineraryDetails = showItineraryDetails
                )
            },
            screenContent = { sheetSlideUpBehavior ->
                slideUpBehavior.value = sheetSlideUpBehavior
                ConstraintLayout(Modifier.fillMaxSize()) {
                    // This call returns a composable function, and the trailing () runs it at once
                    // inside the ConstraintLayout scope.
                    ItinerarySearchConstraintLayoutContent(
                        layoutScope = this,
                        onHelpersChanged = {},
                        newStepToAdd = newStepToAdd,
                        showOnlyMap = showOnlyMap,
                        showCenterToLocationButton = showCenterToLocationButton,
                        compassButtonBearingValue = compassButtonBearingValue,
                        itinerarySearchViewModel = itinerarySearchViewModel,
                        currentWaypoints = currentWaypoints,
                        showItineraryDetails = showItineraryDetails,
                        showItineraryEditView = showItineraryEditView,
                        activity = activity,
                        coroutineScope = coroutineScope,
                        slideUpBehavior = slideUpBehavior,
                        itinerarySearchViewModelState = itinerarySearchViewModelState,
                        mapBoxMapViewModel = mapBoxMapViewModel,
                        currentBikeType = currentBikeType
                    )()
                }
            }
        )

        // Bottom bar
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // A 1 dp light-gray line separates the bar from the content above it.
            HorizontalDivider(
                thickness = 1.dp,
                color = nornetorColors.primaryLightGray
            )
            // A white background with 16 dp padding holds the navigate button.
            Box(
                modifier = Modifier
                    .background(nornetorColors.primaryWhite)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The click reads the state current at the time of the click.
                ButtonPrimary(
                    text = stringResource(id = R.string.ride_navigate),
                    onClickButton = {
                        onRideNavigateClick(itinerarySearchViewModelState.value, itinerarySearchViewModel, activity)
                    }
                )
            }
        }
    }
}

/**
 * The dialog's callbacks default to empty lambdas, so a caller passes only the ones it handles.
 */
@Composable
fun AddStepDialog(
    onArrivalClicked: () -> Unit = {},
    onStepClicked: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {

    NornetorTheme {
        // Back press and tapping outside both go to onDismissRequest and so to onDismiss; with
        // usePlatformDefaultWidth false, the content sets its own width.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            )
        ) {
            // Only the arrival and step callbacks reach the content; dismissal is left to the
            // Dialog.
            AddStepDialogContent(
                onArrivalClicked = onArrivalClicked,
                onStepClicked = onStepClicked
            )
        }
    }
}

/**
 * Starts navigation on the selected itinerary and goes back to the root screen; outside a Display
 * state, or with no itinerary at the selected index, the click does nothing.
 */
fun onRideNavigateClick(
    state: ItinerarySearchState,
    itinerarySearchViewModel: ItinerarySearchViewModel,
    activity: MainActivity?
) {
    if (state !is ItinerarySearchState.Display) return
    // getOrNull returns null for an out-of-range index, e.g. index 2 with two itineraries, so the
    // click does nothing instead of throwing.
    val itinerary = state.itineraries.getOrNull(state.selectedItineraryIndex) ?: return
    itinerarySearchViewModel.navigationRequestManager
        .start(NavigationRequest.Builder().itinerary(itinerary).build())
    // This runs after navigation has started, and is skipped when there is no activity.
    activity?.showRootFragment(ShowRootFragmentEvent())
}
