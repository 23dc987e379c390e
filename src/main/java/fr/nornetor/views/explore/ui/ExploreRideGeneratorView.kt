/*
 * Builds a ride generator screen in Compose. The user picks a departure address and either a
 * duration or a distance, and the screen asks RideGeneratorViewModel for a generated itinerary,
 * then shows its stats, favorite and navigation actions, elevation and surfaces, and draws it on
 * the map. RideGeneratorView creates the selection state and passes it down. Header takes the same
 * MutableState holders and calls load when the mode, the address or the slider value changes. load
 * scales the value and forwards it only when an address is known. Child composables collect the
 * view model's state, favoriteState and showStartOrNearbyDialogState flows and react to each
 * state.
 */
package fr.nornetor.views.explore.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.SavedItinerary
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.core.utils.Durations
import fr.nornetor.core.utils.ItineraryWaypoints
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.common.ui.BottomSheetLayout
import fr.nornetor.views.common.ui.BottomSheetParams
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.CardUnitValue
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.events.floatingactionbutton.OnFabRideClickedEvent
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_
import fr.nornetor.views.search.SearchFragment
import fr.nornetor.views.search.SearchFragment_
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection.Time
import fr.telronex.nornetor.ui.explore.RideGeneratorFavoriteState
import fr.telronex.nornetor.ui.explore.RideGeneratorShowStartOrNearbyState
import fr.telronex.nornetor.ui.explore.RideGeneratorState
import fr.telronex.nornetor.units.Distances
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.jvm.internal.Ref

@Composable
fun RideGeneratorView(
    navController: NavController,
    model: RideGeneratorViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // The selection state is remembered here so it survives recomposition, and it is shared by
    // reference with the children, which write to it directly. Both the time and the distance
    // start at 30 and are kept separately, so switching mode restores the other value.
    val showCenterToLocationButton = remember { mutableStateOf<Boolean>(false) }
    val compassButtonBearingValue = remember { mutableStateOf<Double>(0.0) }
    val selectedTime = remember { mutableStateOf(30) }
    val selectedDistance = remember { mutableStateOf(30) }
    // Time is the initial mode, which matches ValueSelector's selectedIndex starting at 0, the
    // duration label.
    val currentEntrySelection = remember { mutableStateOf(Time) }
    val currentDepartureGeoAddress = remember { mutableStateOf<GeoAddress?>(null) }
    // A single mutable holder is handed to both the sheet content and the screen content, so both
    // sides read and write the same BottomSheetParams instance.
    val bottomSheetParam = Ref.ObjectRef<BottomSheetParams>().apply { element = BottomSheetParams() }
    val rideGeneratorState = model.state.collectAsState()
    val context = LocalContext.current
    val activity = context.getActivity()

    // Back always pops the navigation stack, whatever the sheet or dialog state.
    BackHandler(enabled = true) {
        navController.popBackStack()
    }

    // Keyed on Unit, so this runs once when the screen first enters composition. If no current
    // location is available, the departure stays null, load does nothing, and nothing is generated
    // until the user picks an address.
    LaunchedEffect(Unit) {
        val clientGeoAddress = model.geoLocationManager.currentLocationAsGeoAddress

        if (clientGeoAddress != null) {
            currentDepartureGeoAddress.value = clientGeoAddress
        }

        // The values are read here at effect time, so this uses the defaults of 30 plus the
        // location found above.
        load(
            model,
            context,
            currentEntrySelection.value,
            selectedTime.value,
            selectedDistance.value,
            currentDepartureGeoAddress.value
        )
    }

    NornetorTheme {
        ShowStartOrNearbyDialog()

        MapAndButtonsActions()

        // RideGeneratorSlideUpContent returns a function that is applied at once to the lambda
        // argument BottomSheetLayout passes to screenContent.
        BottomSheetLayout(
            sheetContent = rideGeneratorSheetContent(bottomSheetParam, currentEntrySelection, rideGeneratorState),
            screenContent = {
                RideGeneratorSlideUpContent(
                    compassButtonBearingValue = compassButtonBearingValue,
                    showCenterToLocationButton = showCenterToLocationButton,
                    currentEntrySelection = currentEntrySelection,
                    selectedDistance = selectedDistance,
                    selectedTime = selectedTime,
                    currentDepartureGeoAddress = currentDepartureGeoAddress,
                    bottomSheetParam = bottomSheetParam,
                    mapBoxMapViewModel = mapBoxMapViewModel,
                    rideGeneratorState = rideGeneratorState,
                    rideGeneratorViewModel = model,
                    context = context
                )(it)
            }
        )
    }
}

/**
 * Converts the current selection into one numeric target and requests a generation. The Time value
 * is multiplied by 60 and the distance by 1000, so a slider at 30 sends 1800 in Time mode and
 * 30000 in distance mode. The mode is passed along so the view model can tell which one the number
 * means.
 */
fun load(
    rideGeneratorViewModel: RideGeneratorViewModel,
    context: Context,
    currentEntrySelection: CurrentEntrySelection,
    time: Int,
    distance: Int,
    address: GeoAddress?
) {
    // Null address is a silent no-op: no request is made and no state changes.
    if (address != null) {
        val waypoint = ItineraryWaypoints.fromGeoAddress(context, address)
        rideGeneratorViewModel.load(
            waypoint,
            if (currentEntrySelection == Time) time * 60 else distance * 1000,
            currentEntrySelection
        )
    }
}

/**
 * Shows the full details only for the Display state. Every other state gets a compact placeholder
 * with dashed stats and disabled actions, so the layout keeps its top part while loading or on
 * error.
 */
@Composable
fun RideGeneratorContent(
    rideGeneratorState: RideGeneratorState,
    currentEntrySelection: CurrentEntrySelection
) {
    val loopRideState = rideGeneratorState
    if (loopRideState is RideGeneratorState.Display) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(24.dp))
            RideGeneratorStats(loopRideState.itinerary)
            Spacer(Modifier.height(24.dp))
            RideGeneratorActions(isActive = true)
            Spacer(Modifier.height(24.dp))

            // An empty list and false are passed as the chart's extra arguments.
            RideDetailsElevationChart(loopRideState.itinerary, ArrayList(), false)

            Spacer(Modifier.height(24.dp))
            RideDetailsTracksAndSurfaces(loopRideState.itinerary)
        }

    } else {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(Modifier.height(24.dp))
            RideGeneratorStats(null)
            Spacer(Modifier.height(24.dp))
            RideGeneratorActions(isActive = false)
        }
    }
}

/**
 * Formats three values for the stat cards, falling back to " - " for each when there is no
 * itinerary yet.
 */
@Composable
fun RideGeneratorStats(itinerary: Itinerary?) {
    val distance = if (itinerary != null) Distances.format(itinerary.distances.total.toLong()) else " - "
    val duration = if (itinerary != null) Durations.format(itinerary.duration.toLong()) else " - "
    val verticalGain = if (itinerary != null) {
        // A zero gain is built by hand as "0 " plus the unit that Distances.getValueUnit gives for
        // 1, so the card shows a unit instead of whatever format would produce for zero.
        if (itinerary.verticalGain == 0) {
            "0 " + Distances.getValueUnit(1L).unit
        } else {
            Distances.format(itinerary.verticalGain.toLong())
        }
    } else {
        " - "
    }

    Row(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        CardUnitValue(
            Modifier.weight(1f),
            unit = stringResource(id = R.string.stats_distance_title),
            value = distance
        )
        CardUnitValue(
            Modifier.weight(1f),
            unit = stringResource(id = R.string.ride_loop_duration_label),
            value = duration
        )
        CardUnitValue(
            Modifier.weight(1f),
            unit = stringResource(id = R.string.common_elevation_verticalGain),
            value = verticalGain
        )
    }
}

/**
 * Drives the favorite toggle and the navigate button from the view model's favoriteState. The
 * model defaults to hiltViewModel(), which resolves against the nearest ViewModelStoreOwner, so
 * under the same owner it is the same instance the parent uses.
 */
@Composable
fun RideGeneratorActions(
    model: RideGeneratorViewModel = hiltViewModel<RideGeneratorViewModel>(),
    isActive: Boolean
) {
    val favoriteState = model.favoriteState.collectAsState()
    val context = LocalContext.current
    val activity = context.getActivity()
    // The local mirrors are updated during composition from the collected favoriteState, so they
    // follow the last state emitted.
    val isFavorite = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }

    val state = favoriteState.value
    if (state is RideGeneratorFavoriteState.Loading) {
        isLoading.value = true
    } else if (state is RideGeneratorFavoriteState.Display) {
        // True only when the local flag disagrees with the new Display value, which means the
        // favorite status just changed. Only then is the user's saved itinerary list reloaded;
        // both callbacks ignore the result.
        if (isFavorite.value == !state.isFavorite) {
            val remoteSavedItineraryDataSource =
                model.remoteSavedItineraryDataSource
            remoteSavedItineraryDataSource.loadUserRelated(object :
                NornetorCallback<List<SavedItinerary>> {
                override fun onSuccess(savedItineraries: List<SavedItinerary>) {}
                override fun onFailure(failure: ClientFailure) {}
            })
        }

        isFavorite.value = state.isFavorite
        isLoading.value = false
    } else if (state is RideGeneratorFavoriteState.Error) {
        isLoading.value = false
        // Keyed on the Error instance, so the toast is shown once per distinct error state and not
        // on every recomposition.
        LaunchedEffect(state) {
            model.toastManager.error(R.string.common_error_unknown)
        }
    }

    // Favorite needs an itinerary and no pending favorite request. Navigate, below, only needs an
    // itinerary.
    val enabled = isActive && !isLoading.value
    val icon = if (isFavorite.value) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_bordered
    val text = if (isFavorite.value) stringResource(id = R.string.ride_remove_to_favorite) else stringResource(id = R.string.ride_add_to_favorite)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weights 0.66 and 0.34 split the row about two to one in favor of the favorite button.
        ButtonSecondary(
            modifier = Modifier.weight(0.66f),
            enabled = enabled,
            icon = icon,
            text = text,
            onClickButton = {
                if (!isFavorite.value) {
                    // Adding a favorite asks for a title first; toggleFavorite(title) runs only
                    // from the dialog's validate callback. Removing calls toggleFavorite() with no
                    // title and no prompt.
                    Dialogs.input(
                        context,
                        context.getString(R.string.itinerary_save),
                        "",
                        context.getString(R.string.common_hint_enterTitle),
                        "",
                        context.getString(R.string.common_action_validate),
                    ) { title ->
                        model.toggleFavorite(title)
                    }
                } else {
                    model.toggleFavorite()
                }
            }
        )

        ButtonPrimary(
            modifier = Modifier.weight(0.34f),
            enabled = isActive,
            text = stringResource(id = R.string.ride_navigate),
            onClickButton = {
                AppBusOtto.bus.post(OnFabRideClickedEvent())
                if (LocationPermissionsUtils.isMissingPermission(activity?.applicationContext)) {
                    // With a null activity nothing is shown, and the tap only posts the bus event.
                    if (activity != null) {
                        val requestPermissionsMainFragment =
                            RequestPermissionsMainFragment_.builder()
                                .requestPermissions(
                                    LocationPermissionsUtils.getMissingPermissions(
                                        activity.applicationContext
                                    )
                                )
                                .build()
                        activity.showFragment(ShowFragmentEvent(requestPermissionsMainFragment))
                    }
                } else {
                    // Navigation starts from the current location as a geo point. If none is
                    // available, the tap does nothing beyond the bus event.
                    val originWaypoint =
                        model.geoLocationManager.currentLocationAsGeoPoint
                    if (originWaypoint != null) {
                        model.launchNavigation(originWaypoint)
                    }
                }
            }
        )
    }
}

/**
 * Top controls of the sheet: a mode selector and an address pill on one row, and a slider with its
 * formatted value below. All three controls call load with the current values of the shared
 * states, so a change in any of them regenerates the ride.
 */
@Composable
fun Header(
    model: RideGeneratorViewModel = hiltViewModel(),
    currentEntrySelection: MutableState<CurrentEntrySelection>,
    selectedTime: MutableState<Int>,
    selectedDistance: MutableState<Int>,
    currentDepartureGeoAddress: MutableState<GeoAddress?>
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(nornetorColors.primaryWhite)
            .padding(top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Start point selector
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {

            // The callback reads currentEntrySelection.value when it runs, so it depends on the
            // selection being updated before onMenuSelected fires.
            ValueSelector(
                currentEntrySelection,
                onMenuSelected = {
                    load(
                        model,
                        context,
                        currentEntrySelection.value,
                        selectedTime.value,
                        selectedDistance.value,
                        currentDepartureGeoAddress.value
                    )
                }
            )

            // The new address is stored first, so the load below reads the updated value.
            SearchPills(currentDepartureGeoAddress.value) { addr ->
                currentDepartureGeoAddress.value = addr

                load(
                    model,
                    context,
                    currentEntrySelection.value,
                    selectedTime.value,
                    selectedDistance.value,
                    currentDepartureGeoAddress.value
                )
            }
        }

        // Duration or distance selector
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slider shows whichever value belongs to the active mode, so switching mode moves
            // the thumb to that mode's own value.
            Slider(
                value = if (currentEntrySelection.value == Time) selectedTime.value.toFloat() else selectedDistance.value.toFloat(),
                onValueChange = {
                    if (currentEntrySelection.value == Time) {
                        // toInt truncates, so a drag to 47.8 stores 47. The range 5..200 with
                        // steps = 0 gives a continuous slider, and the stored value is always a
                        // whole number.
                        selectedTime.value = it.toInt()
                    } else {
                        selectedDistance.value = it.toInt()
                    }
                },
                modifier = Modifier
                    .weight(4f)
                    .fillMaxWidth(),
                valueRange = 5f..200f,
                steps = 0,
                onValueChangeFinished = {
                    load(
                        model,
                        context,
                        currentEntrySelection.value,
                        selectedTime.value,
                        selectedDistance.value,
                        currentDepartureGeoAddress.value
                    )
                },
                colors = SliderDefaults.colors(
                    thumbColor = nornetorColors.primaryWhite,
                    activeTrackColor = nornetorColors.primaryMainBlue,
                    inactiveTrackColor = nornetorColors.primaryLightGray,
                )
            )

            Text(
                modifier = Modifier.weight(1f),
                text = if (currentEntrySelection.value == Time){
                    // Uses the same scaling as load, so the label matches what is sent: 30 in Time
                    // mode formats 1800. Int times Long gives a Long here, so the product cannot
                    // overflow Int.
                    Durations.format(selectedTime.value * 60.toLong())
                } else {
                    Distances.format(selectedDistance.value * 1000.toLong())
                },
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            )
        }
    }
}

/**
 * Mirrors the view model's state onto the map. Display draws and frames the itinerary, and
 * LaunchNavigation covers the screen with a spinner while navigation starts. Other states leave
 * the map as it is.
 */
@Composable
fun MapAndButtonsActions(
    model: RideGeneratorViewModel = hiltViewModel<RideGeneratorViewModel>(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel<MapViewModel>()
) {
    val coroutineScope = rememberCoroutineScope()
    val stateValue = model.state.collectAsState()
    val activity = LocalContext.current.getActivity()

    when (val state = stateValue.value) {
        is RideGeneratorState.Display -> {
            // Set the viewport padding, then zoom on the itinerary bounds
            mapBoxMapViewModel.setViewPort(5.0, 20.0, 5.0, 40.0)

            mapBoxMapViewModel.displayItinerary(state.itinerary)
            mapBoxMapViewModel.zoomToArea(state.itinerary.bounds)
        }

        is RideGeneratorState.LaunchNavigation -> {
            // Fills the whole screen in white, hiding the map and the sheet behind the spinner
            // until navigation takes over.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(nornetorColors.primaryWhite),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    color = nornetorColors.primaryMainBlue,
                    strokeWidth = 5.dp
                )
            }

            // Runs once when this branch first composes. The work goes into the remembered scope,
            // not the effect's own coroutine, so it is tied to this composable's lifetime and is
            // not cancelled if the state leaves LaunchNavigation.
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    launchNavigation(state = state, rideGeneratorViewModel = model, activity = activity)
                }
            }
        }
        else -> {}
    }
}

/**
 * A pill that opens a two-item menu for choosing between duration and distance. The menu order,
 * duration at index 0 and distance at index 1, is what selectedIndex refers to.
 */
@Composable
fun ValueSelector(
    currentEntrySelection: MutableState<CurrentEntrySelection>,
    onMenuSelected: () -> Unit = {}
) {
    val expanded = remember { mutableStateOf(false) }
    val items = listOf(
        stringResource(R.string.stats_duration_title),
        stringResource(R.string.stats_distance_title)
    )
    // This index is local to the selector and starts at 0. It is not derived from
    // currentEntrySelection.
    val selectedIndex = remember { mutableStateOf(0) }

    Box(
        modifier = Modifier.wrapContentSize(androidx.compose.ui.Alignment.TopStart)
    ) {
        // Contenu du bouton dropdown
        Row(
            Modifier
                .border(
                    width = 1.dp,
                    color = nornetorColors.secondaryBlueGray,
                    shape = RoundedCornerShape(16.dp)
                )
                .background(
                    color = nornetorColors.secondaryToastsLightBlue,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both the label and the chevron open the menu, so the whole visible pill responds to
            // taps.
            Text(
                text = items[selectedIndex.value],
                color = nornetorColors.primaryMediumGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.clickable { expanded.value = true }
            )
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_bottom),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickable {
                        expanded.value = true
                    },
                colorFilter = ColorFilter.tint(nornetorColors.secondaryBlueGray)
            )
        }

        // Menu déroulant standard Android
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(nornetorColors.primaryWhite)
        ) {
            // On a click, the item's index, the shared selection, the callback and both local
            // states go to ValueSelectorItemSelected, and the function it returns is invoked at
            // once.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    onClick = {
                        ValueSelectorItemSelected(index, currentEntrySelection, onMenuSelected, selectedIndex, expanded).invoke()
                    }
                ) {
                    // Labels come from the same list the pill reads, so the menu and the pill use
                    // the same strings.
                    Text(text = item)
                }
            }
        }
    }
}

/**
 * Turns showStartOrNearbyDialogState into a dialog. Display offers the two choices, passing true
 * for the start and false for the nearest. Loading shows the same dialog with a loader and inert
 * choice buttons. Error and Hide render nothing.
 */
@Composable
fun ShowStartOrNearbyDialog(model: RideGeneratorViewModel = hiltViewModel()) {
    val showStartOrNearbyState =
        model.showStartOrNearbyDialogState.collectAsState()

    // In the Loading branch only dismissal stays active, so the user can still close the dialog
    // while a choice is being processed.
    when (val state = showStartOrNearbyState.value) {
        is RideGeneratorShowStartOrNearbyState.Display -> {
            // show dialog
            StartOrNearestDialog(
                onDismiss = {
                    model.dismissStartOrNearbyDialog()
                },
                onClickFromStart = {
                    model.selectStartOrNearestItinerary(true)
                },
                onClickNearest = {
                    model.selectStartOrNearestItinerary(false)
                },
                isLoading = false
            )
        }

        is RideGeneratorShowStartOrNearbyState.Loading -> {
            // show loader
            StartOrNearestDialog(
                onDismiss = {
                    model.dismissStartOrNearbyDialog()
                },
                onClickFromStart = {},
                onClickNearest = {},
                isLoading = true
            )
        }

        is RideGeneratorShowStartOrNearbyState.Error -> {
            // no-op
        }

        is RideGeneratorShowStartOrNearbyState.Hide -> {
            // no-op
        }

        else -> {}
    }
}

/**
 * A tappable pill that shows the chosen departure and opens an address search. The result comes
 * back through onCurrentDepartureChanged, wrapped in SearchPillsSearchListener.
 */
@Composable
fun SearchPills(
    currentDepartureGeoAddress: GeoAddress?,
    onCurrentDepartureChanged: (GeoAddress) -> Unit
) {
    val context = LocalContext.current
    val activity = context.getActivity()

    Box(
        modifier = Modifier
            .clickable {
                // The search allows the current location and picking on the map, and turns off
                // flyover, home and work, and points of interest. Together with ADDRESS_ONLY
                // below, this limits the departure to an address.
                val searchFragment: SearchFragment = SearchFragment_.builder()
                    .allowCurrentLocationSelection(true)
                    .allowSelectionOnMap(true)
                    .allowSelectionFlyover(false)
                    .allowSelectionHomeAndWork(false)
                    .allowSelectionPoi(false)
                    .build()

                searchFragment.setSearchType(SearchFragment.SearchType.ADDRESS_ONLY)
                searchFragment.setListener(SearchPillsSearchListener(onCurrentDepartureChanged))

                // Without a resolvable activity the tap does nothing.
                activity?.showFragment(ShowFragmentEvent(searchFragment))
            },
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        Row(
            Modifier
                .border(
                    width = 1.dp,
                    color = nornetorColors.secondaryBlueGray,
                    shape = RoundedCornerShape(16.dp)
                )
                .background(
                    color = nornetorColors.secondaryToastsLightBlue,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(color = nornetorColors.secondaryBlueGray)
            )

            // Falls back to the call-to-action string when there is no departure or it has no
            // title. maxLines with Ellipsis keeps long titles on one line inside the pill.
            val text = currentDepartureGeoAddress?.title ?: stringResource(
                id = R.string.explore_rides_search_cta
            )

            Text(
                text = text,
                color = nornetorColors.primaryMediumGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
