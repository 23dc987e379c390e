/*
 * Drives the turn-by-turn navigation screen. NavigationMainView collects the navigation view
 * model's flows and branches on the navigation state to steer the map view model's camera, GPS
 * cursor and drawn itinerary. From that state it also picks a NavigationStatus, which sets the
 * bottom sheet's peek height and colors. The share of the screen hidden by the sheet,
 * percentageHiddenMap, feeds the viewport padding both in that branch and in
 * navigationMainViewRefreshMapRunning, so the followed position stays clear of the sheet. The
 * isOverview and hasNeedRecentering flags are shared with the sheet and content builders and
 * decide whether the camera follows the rider; on Stopped the scaffold gives way to
 * NavigationStoppedView.
 */
package fr.nornetor.views.navigation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.extensions.getResourceDrawable
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.views.common.ui.PillRound
import fr.nornetor.views.common.ui.KeepScreenOn
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.map.layers.ui.MapCompassButton
import fr.nornetor.views.map.layers.ui.MapNavigationDevToolsButtons
import fr.nornetor.views.map.layers.ui.MapReportButton
import fr.nornetor.views.map.layers.viewmodels.LocalMapThemeViewModel
import fr.nornetor.views.map.layers.viewmodels.LocalPoiCategoryViewModel
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.navigation.Extensions.getClosestPointOnItinerary
import fr.nornetor.views.navigation.Extensions.updateOffTrackBounds
import fr.nornetor.views.navigation.Extensions.segmentBearing
import fr.nornetor.views.navigation.viewmodels.DevToolsNavigationViewModel
import fr.nornetor.views.navigation.viewmodels.LocalNavigationSettingsViewModel
import fr.nornetor.views.navigation.viewmodels.NavigationViewModel
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.common.extensions.getBikeStations
import fr.telronex.nornetor.data.navigation.services.ItinerariesState
import fr.telronex.nornetor.data.navigation.services.NavigationLifecycleState
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.ui.navigation.NavigationEndItineraryPopupState
import fr.telronex.nornetor.ui.navigation.NavigationEndSectionPopupState
import fr.telronex.nornetor.ui.navigation.NavigationState
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Navigation screen for the given itineraries. The body both issues map calls and chooses what to
 * draw, so it re-runs its state branch on every recomposition triggered by any collected flow.
 */
@Composable
fun NavigationMainView(
    navController: NavController,
    itineraries: List<Itinerary>,
    navigationViewModel: NavigationViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // Each collected flow below triggers recomposition when it emits, which re-runs the state
    // branch further down.
    val state = navigationViewModel.state.collectAsState()
    val isRecalculating = navigationViewModel.isRecalculating.collectAsState()
    val currentItineraryState = navigationViewModel.currentItineraryState.collectAsState()
    val showEndOfSectionPopUp = navigationViewModel.showEndOfSectionPopUp.collectAsState()
    val showEndOfItineraryPopUp = navigationViewModel.showEndOfItineraryPopUp.collectAsState()

    // These view models come from composition locals rather than Hilt, so they are shared with
    // whatever provided them higher in the tree.
    val navigationSettingsViewModel = LocalNavigationSettingsViewModel.current
    val mapThemeViewModel = LocalMapThemeViewModel.current
    val poiCategoryViewModel = LocalPoiCategoryViewModel.current

    // The theme and category values are only used as LaunchedEffect keys below, to re-apply map
    // style and overlays when they change.
    val mapTheme = mapThemeViewModel.theme.observeAsState()
    // remember keeps the same LiveData instance across recompositions so observeAsState does not
    // re-subscribe each time.
    val showFacilities = remember { poiCategoryViewModel.displayablePoiCategory }.observeAsState()
    val showReports = remember { poiCategoryViewModel.displayablePoiCategory }.observeAsState()

    // The sheet state starts partially expanded with the hidden state skipped, so the sheet can
    // only move between its peek height and fully expanded.
    val scaffoldState = rememberBottomSheetScaffoldState(rememberCustomBottomSheetState())

    val coroutineScope = rememberCoroutineScope()

    // The stats and trace below are filled only in the Stopped branch and read by
    // NavigationStoppedView.
    var liveStats = remember { mutableStateOf(LiveStats()) }
    var liveUserTrace = remember { mutableStateOf<UserTrace?>(null) }
    // When true, the map shows the remaining itinerary instead of following the rider; it is
    // handed to the sheet and content builders, which can change it.
    var isOverview = remember { mutableStateOf(false) }

    // Rewritten from the navigation state on each pass through the branch below; it selects the
    // sheet peek height and the Paused colors.
    var navigationStatus = remember { mutableStateOf(NavigationStatus.Running) }
    // This screen only reads it to decide whether the camera follows the rider; it is handed to
    // navigationSheet and navigationContent, which receive it as state.
    var hasNeedRecentering = remember { mutableStateOf(false) }
    // -1 stands for "no segment seen yet", so the first on-track progress with a different start
    // index triggers the segment redraw below.
    var navigationStartIndex = remember { mutableStateOf(-1) }

    //region Map management
    val ctx = LocalContext.current

    // Passed to NavigationArrivalAction when the stopped view is shown.
    val activity = ctx.getActivity()

    // Also runs once on first composition, so the initial style is applied even before any theme
    // change.
    LaunchedEffect(mapTheme.value) {
        mapBoxMapViewModel.setMapStyle(mapTheme.value)
    }

    LaunchedEffect(showFacilities.value) {
        mapBoxMapViewModel.updateMapOverlaysConfiguratorWithPrefs()
    }

    // The safe call skips the refresh while the map has no report manager.
    LaunchedEffect(showReports.value) {
        mapBoxMapViewModel.reportManager?.refresh()
    }

    // Back presses are intercepted and ignored during navigation
    BackHandler(true, {})

    // Screen height in dp; every hidden-map percentage divides by it.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Running sheet peek height (108dp) as a percentage of the screen height
    var percentageHiddenMap = 10800.0 / screenHeight.value

    // Holds the progress picked by the state branch below during this pass; the sheet, the content
    // and refreshMapRunning read whatever value it holds when they run.
    var navigationProgress: NavigationProgress? = remember { null }
    // Only the Paused branch sets this to true or false; every other state leaves it false for the
    // sheet.
    var navigationPausedAutomatic = false

    // Maps a status to the sheet peek height and updates percentageHiddenMap as a side effect. On
    // an 800dp screen, Paused gives 424 * 100 / 800 = 53.0, Running gives 108 * 100 / 800 = 13.5.
    // It is called while the scaffold is built, after the state branch has run, so later readers,
    // including effects launched in that branch, see the share for the current status.
    fun getSheetPeekHeight(status: NavigationStatus): Dp {
        val sheetPeekHeight = when (status) {
            NavigationStatus.Running -> 108.dp
            NavigationStatus.Paused -> 424.dp
            NavigationStatus.ReachedBikeStationPickUp -> 392.dp
            NavigationStatus.ReachedBikeStationDeposit -> 416.dp
            NavigationStatus.ReachedItinerary -> 416.dp
            NavigationStatus.ReachedRide -> 416.dp
        }
        // Share of the screen covered by the sheet, in percent
        percentageHiddenMap = sheetPeekHeight.value * 100.0 / screenHeight.value
        return sheetPeekHeight
    }

    // Wraps the current values in holders at call time, so the helper sees the progress and sheet
    // share of this moment rather than of the first composition.
    fun refreshMapRunning() {
        navigationMainViewRefreshMapRunning(
            Ref.DoubleRef().also { it.element = percentageHiddenMap },
            mapBoxMapViewModel,
            Ref.ObjectRef<NavigationProgress>().also { it.element = navigationProgress },
            isOverview,
            currentItineraryState,
            state,
            navigationViewModel,
        )
    }

    // initialize observer
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: the observer is removed on dispose and a new one registered if
    // the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                coroutineScope.launch {
                    // While the rider has left follow mode, resume shows the whole itinerary; the
                    // fourth viewport value is the sheet share plus 5, for example 13.5 + 5 = 18.5
                    // on an 800dp screen.
                    if (hasNeedRecentering.value) {
                        mapBoxMapViewModel.setViewPort(5.0, 5.0, 5.0, percentageHiddenMap + 5.0)
                        currentItineraryState.value.currentItinerary?.let {
                            mapBoxMapViewModel.zoomToArea(Bounds(it.bounds))
                        }
                    } else {
                        // Otherwise resume leaves the overview and snaps back to following the
                        // user before redrawing the running map.
                        isOverview.value = false
                        mapBoxMapViewModel.restoreUserLocation()
                        refreshMapRunning()
                    }
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Keyed on the whole itinerary state, so each new state (new itinerary, new completed
    // geometry) redraws the running map and reloads the bike stations of the current itinerary.
    LaunchedEffect(currentItineraryState.value) {
        currentItineraryState.value.currentItinerary?.let { currentItinerary ->
            refreshMapRunning()
            // Bike stations are resolved from the itinerary through the repository held by the
            // navigation view model.
            val bikeStations = currentItinerary.getBikeStations(bikeStationRepository = navigationViewModel.bikeStationRepository)
            mapBoxMapViewModel.displayBikeStations(bikeStations)
        }
    }

    // remember makes this launch happen once for the lifetime of the composable, not on every
    // recomposition.
    remember {
        coroutineScope.launchCatching {
            navigationViewModel.onAppear()
            // Navigation is started only when the service is idle or stopped, so coming back to a
            // screen whose service is already running or paused keeps that session instead of
            // restarting it.
            if (navigationViewModel.navigationService.state.value is NavigationLifecycleState.Idle
                || navigationViewModel.navigationService.state.value is NavigationLifecycleState.Stopped
            ) {
                navigationViewModel.start(itineraries)
            }
        }
    }

    // Runs during composition on every recomposition, so the map calls inside it happen on each
    // state emission, not once per state change.
    when (val navigationState = state.value) {
        is NavigationState.Idle -> {
            // A LaunchedEffect inside a branch runs when that branch enters composition and is
            // cancelled when it leaves, so the refresh and zoom repeat each time the state becomes
            // Idle again.
            LaunchedEffect(Unit) {
                mapBoxMapViewModel.refreshAll()
                mapBoxMapViewModel.zoomToUserLocation()
            }
            navigationProgress = null
            navigationStatus.value = NavigationStatus.Running
        }
        is NavigationState.Running -> {
            // The camera is only moved while following: neither recentering is needed nor is the
            // overview shown. With the Running share of 13.5 the second viewport value is 55 -
            // 13.5 = 41.5.
            if (!hasNeedRecentering.value && !isOverview.value) {
                mapBoxMapViewModel.setViewPort(5.0, 55.0 - percentageHiddenMap, 5.0, 10.0)
            }

            // On track, the cursor sits on the snapped location and the camera follows bounds of
            // 50 around it with the segment bearing.
            if (navigationState is NavigationState.Running.OnTrack) {
                navigationProgress = navigationState.navigationProgress
                if (!hasNeedRecentering.value && !isOverview.value) {
                    mapBoxMapViewModel.updateGpsBoundsAndCursor(
                        Bounds(navigationState.navigationProgress.snappedLocation, 50),
                        45.0,
                        navigationState.navigationProgress.segmentBearing
                    )
                } else if (!isOverview.value && hasNeedRecentering.value) {
                    mapBoxMapViewModel.updateGpsCursor(
                        navigationState.navigationProgress.snappedLocation,
                        navigationState.navigationProgress.segmentBearing
                    )
                }

                // The segment start is pushed only when the segment changes, tracked by its start
                // index, then the snapped location is pushed on every update.
                if (navigationState.navigationProgress.currentSegment.startIndex != navigationStartIndex.value) {
                    navigationStartIndex.value = navigationState.navigationProgress.currentSegment.startIndex
                    mapBoxMapViewModel.updateNavigationOnTrackItinerary(navigationState.navigationProgress.currentSegment.start)
                }

                mapBoxMapViewModel.updateNavigationOnTrackItinerary(navigationState.navigationProgress.snappedLocation)

                // Reset to Running first so a popup that went away returns the sheet to its
                // running height.
                navigationStatus.value = NavigationStatus.Running
                // A pending end-of-section popup switches the status to the matching bike-station
                // status.
                showEndOfSectionPopUp.value?.let { endOfItinerarySection ->
                    navigationStatus.value = when (endOfItinerarySection) {
                        is NavigationEndSectionPopupState.ReachedBikeStationPickUp -> NavigationStatus.ReachedBikeStationPickUp
                        is NavigationEndSectionPopupState.ReachedBikeStationDeposit -> NavigationStatus.ReachedBikeStationDeposit
                    }
                }
                // Checked after the section popup, so when both are pending the end-of-itinerary
                // status wins.
                showEndOfItineraryPopUp.value?.let { endOfItinerary ->
                    navigationStatus.value = when (endOfItinerary) {
                        is NavigationEndItineraryPopupState.ReachedItinerary -> NavigationStatus.ReachedItinerary
                        is NavigationEndItineraryPopupState.ReachedRide -> NavigationStatus.ReachedRide
                    }
                }
            } else if (navigationState is NavigationState.Running.OffTrack) {
                // Off track there is no fresh progress, so the last on-track progress is kept for
                // the sheet and for the bearing.
                navigationProgress = navigationState.lastNavigationProgress
                navigationStatus.value = NavigationStatus.Running

                currentItineraryState.value.currentItinerary?.let { itinerary ->
                    val location = mapBoxMapViewModel.locationService.currentGeoLocation
                    // Projection of the current location onto the itinerary; computed even when
                    // the location is null, since the point is passed as nullable.
                    val projectionPoint = itinerary.getClosestPointOnItinerary(point = location?.geoPoint)

                    // While following, the camera frames both the rider and the projection point,
                    // with bearing 0.0 when no earlier progress exists.
                    if (!hasNeedRecentering.value && !isOverview.value) {
                        mapBoxMapViewModel.locationService.currentGeoLocation?.let {
                            mapBoxMapViewModel.updateOffTrackBounds(
                                it.geoPoint,
                                projectionPoint,
                                navigationProgress?.segmentBearing ?: 0.0
                            )
                        }
                    }
                    else {
                        // When the rider has panned away off track, the GPS cursor is turned off
                        // rather than moved.
                        if (hasNeedRecentering.value && !isOverview.value) {
                            mapBoxMapViewModel.disableGpsCursor()
                        }
                    }

                    // When the state carries no current point, the itinerary departure is used as
                    // the start of the off-track line.
                    val snappedLocation = navigationState.currentGeoPoint
                    mapBoxMapViewModel.updateNavigationOffTrackItinerary(
                        snappedLocation ?: itinerary.departure.toGeoPoint(),
                        projectionPoint
                    )
                }
            }
        }
        is NavigationState.Paused -> {
            // Paused keeps the progress so the sheet can still show it.
            navigationProgress = navigationState.navigationProgress
            // Runs when the state becomes Paused; by then getSheetPeekHeight has set the Paused
            // share, e.g. 53.0 + 5 = 58.0 on an 800dp screen, so the whole itinerary is framed
            // above the taller sheet.
            LaunchedEffect(Unit) {
                mapBoxMapViewModel.setViewPort(5.0, 5.0, 5.0, percentageHiddenMap + 5.0)
                currentItineraryState.value.currentItinerary?.let {
                    mapBoxMapViewModel.zoomToArea(Bounds(it.bounds))
                }
            }

            navigationStatus.value = NavigationStatus.Paused
            // Tells the sheet whether the pause was automatic or requested.
            navigationPausedAutomatic = navigationState.isAutomatic
        }

        is NavigationState.Stopped -> {
            LaunchedEffect(Unit) {
                // Expands the sheet state once per entry into Stopped.
                scaffoldState.bottomSheetState.expand()
            }
            navigationProgress = navigationState.navigationProgress
            // Copied into remembered state so NavigationStoppedView below reads the final stats
            // and trace.
            liveStats.value = navigationState.liveStats
            liveUserTrace.value = navigationState.liveUserTrace
        }

        else -> {}
    }

    //endregion

    NornetorTheme {
        KeepScreenOn()
        // Sheet corners animate to square when the sheet is fully expanded and back to 16dp
        // otherwise.
        val sheetCornerRadius = animateDpAsState(
            targetValue = if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) 0.dp else 16.dp,
            label = ""
        )
        // Paused uses an orange container with white content; every other status uses a white
        // container with gray content.
        val sheetContainerColor = if (navigationStatus.value == NavigationStatus.Paused) {
            getNornetorColors().secondaryMediumOrange
        } else {
            getNornetorColors().primaryWhite
        }
        val sheetContentColor = if (navigationStatus.value == NavigationStatus.Paused) {
            getNornetorColors().primaryWhiteGlobal
        } else {
            getNornetorColors().primaryMediumGray
        }
        // Any state other than Stopped shows the map scaffold; Stopped replaces it with the
        // summary view.
        if (state.value !is NavigationState.Stopped) {
            // The peek height is computed here, which also refreshes percentageHiddenMap before
            // the sheet and content lambdas read it.
            BottomSheetScaffold(
                sheetContent = {
                    navigationSheet(
                        navController = navController,
                        navigationProgress = navigationProgress,
                        navigationPausedAutomatic = navigationPausedAutomatic,
                        status = navigationStatus,
                        currentItineraryState = currentItineraryState,
                        isRecalculating = isRecalculating,
                        navigationViewModel = navigationViewModel,
                        mapBoxMapViewModel = mapBoxMapViewModel,
                        isOverview = isOverview,
                        hasNeedRecentering = hasNeedRecentering,
                        percentageHiddenMap = percentageHiddenMap,
                        state = state,
                        ctx = ctx
                    )
                },
                scaffoldState = scaffoldState,
                sheetPeekHeight = getSheetPeekHeight(navigationStatus.value),
                sheetShape = RoundedCornerShape(topStart = sheetCornerRadius.value, topEnd = sheetCornerRadius.value),
                sheetContainerColor = sheetContainerColor,
                sheetContentColor = sheetContentColor,
                content = {
                    navigationContent(
                        navigationProgress = navigationProgress,
                        mapBoxMapViewModel = mapBoxMapViewModel,
                        navigationViewModel = navigationViewModel,
                        navigationStatus = navigationStatus,
                        isOverview = isOverview,
                        hasNeedRecentering = hasNeedRecentering,
                        state = state,
                        ctx = ctx,
                        percentageHiddenMap = percentageHiddenMap,
                        currentItineraryState = currentItineraryState
                    )
                }
            )
        } else {
            // The cast holds because this branch is only reached when the state is Stopped.
            val hasReachedArrival = (state.value as NavigationState.Stopped).hasReachedArrival
            NavigationStoppedView(
                liveStats.value,
                currentItineraryState.value.currentItinerary,
                liveUserTrace.value,
                navigationViewModel.activityRecognitionService,
                hasReachedArrival,
                NavigationArrivalAction(coroutineScope, hasReachedArrival, activity)
            )
        }
    }
}


/**
 * Camera and itinerary of the running navigation: the rest of the itinerary in overview, else the
 * camera follows the rider. The holders give the values current when the screen calls it.
 */
fun navigationMainViewRefreshMapRunning(
    percentageHiddenMap: Ref.DoubleRef,
    mapBoxMapViewModel: MapViewModel,
    navigationProgress: Ref.ObjectRef<NavigationProgress>,
    isOverview: MutableState<Boolean>,
    currentItineraryState: State<ItinerariesState>,
    state: State<NavigationState>,
    navigationViewModel: NavigationViewModel,
) {
    // Overview mode frames the part of the itinerary still ahead, with the sheet share plus 5 as
    // the fourth viewport value.
    if (isOverview.value) {
        mapBoxMapViewModel.setViewPort(5.0, 15.0, 5.0, percentageHiddenMap.element + 5.0)
        currentItineraryState.value.currentItinerary?.let { currentItinerary ->
            // Remaining part of the itinerary, starting at the current segment
            val restItinerary = currentItinerary.geometry.dropWhile { point ->
                point != navigationProgress.element?.currentSegment?.start
            }
            // An empty remainder, such as a missing progress or a start not found in the geometry,
            // falls back to the bounds of the whole itinerary.
            val restItineraryBounds = if (restItinerary.isEmpty()) Bounds(currentItinerary.bounds) else Bounds(restItinerary)
            // The bounds are widened by expand(0.1) before zooming.
            restItineraryBounds.expand(0.1)
            mapBoxMapViewModel.zoomToArea(restItineraryBounds)
            mapBoxMapViewModel.displayNavigationItinerary(
                currentItinerary = currentItinerary,
                itineraries = currentItineraryState.value.itineraries,
                completedGeometry = currentItineraryState.value.completedGeometry ?: emptyList(),
                isOverview = true
            )
        }
    } else {
        // Follow mode uses the same viewport as the Running branch of the screen, 55 minus the
        // sheet share.
        mapBoxMapViewModel.setViewPort(5.0, 55.0 - percentageHiddenMap.element, 5.0, 10.0)
        // On track, the camera follows the last snapped location with bounds of 50 and a tilt
        // value of 45.0, as in the screen's Running branch.
        if (state.value is NavigationState.Running.OnTrack) {
            navigationProgress.element?.let { navigationProgress ->
                mapBoxMapViewModel.updateGpsBoundsAndCursor(
                    Bounds(navigationProgress.snappedLocation, 50),
                    45.0,
                    navigationProgress.segmentBearing
                )
            }
        } else if (state.value is NavigationState.Running.OffTrack) {
            // Off track, the camera needs both a current itinerary and a known location; if either
            // is missing nothing is reframed.
            currentItineraryState.value.currentItinerary?.let { currentItinerary ->
                mapBoxMapViewModel.locationService.currentGeoLocation?.geoPoint?.let {
                    val projectionPoint = currentItinerary.getClosestPointOnItinerary(it)
                    mapBoxMapViewModel.updateOffTrackBounds(it, projectionPoint, navigationProgress.element?.segmentBearing ?: 0.0)
                }
            }
        }
        // In follow mode the itinerary is redrawn with the default overview flag, and the
        // completed part is read from the view model's own flow.
        currentItineraryState.value.currentItinerary?.let { currentItinerary ->
            mapBoxMapViewModel.displayNavigationItinerary(
                currentItinerary = currentItinerary,
                itineraries = currentItineraryState.value.itineraries,
                completedGeometry = navigationViewModel.currentItineraryState.value.completedGeometry ?: emptyList()
            )
        }
    }
}

/**
 * Map overlay for the running navigation: the map fills the layout and controls are pinned over it
 * with constraints. While paused only the map and dev tools are shown; otherwise the instruction
 * cards, voice, compass, report, speed and recenter controls appear depending on the flags passed
 * in.
 */
@Composable
fun NavigationMainViewSheetContentView(
    navigationProgress: NavigationProgress?,
    isPaused: Boolean,
    hasNeedRecentering: Boolean,
    isOverview: Boolean,
    onReportClicked: () -> Unit,
    onRecentering: (Boolean) -> Unit,
    mapBoxMapViewModel: MapViewModel,
    navigationViewModel: NavigationViewModel,
    hasNeedJoiningItinerary: Boolean,
    devToolsNavigationViewModel: DevToolsNavigationViewModel = hiltViewModel()
) {
    // Bearing reported by the map, used to show the compass button and its rotation.
    var compassButtonBearing = remember { mutableStateOf(0.0) }
    var isSpeecherMuted = navigationViewModel.isSpeecherMuted.collectAsState()
    val devToolsState = devToolsNavigationViewModel.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // remember keeps the dev tools start to the first composition of this view.
    remember {
        coroutineScope.launchCatching {
            devToolsNavigationViewModel.onAppear()
        }
    }

    // Decides both whether the next-instruction card is drawn and whether the main card's
    // bottom-left corner is squared.
    var hasNextInstruction = (navigationProgress?.nextInstruction != null)

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // One constraint reference per overlay; the instructions reference is only placed when the
        // instruction or join card is shown.
        val (mapBox, instructions, nextInstructions, speecherButton, compassButton, reportButton, speedGauge, recenteringButton, devTools) = createRefs()

        // The map is linked to all four parent edges with fill-to-constraints, so it covers the
        // whole layout beneath the overlays.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.constrainAs(mapBox) {
            linkTo(start = parent.start, end = parent.end, startMargin = 0.dp, endMargin = 0.dp)
            linkTo(top = parent.top, bottom = parent.bottom, topMargin = 0.dp, bottomMargin = 0.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }) {
            MapBoxMap(
                showUserLocationButtonScreen = { onRecentering(true) },
                onBearingChanged = { compassButtonBearing.value = it }
            )
        }
        // Dev tools are drawn only for developer profiles, in the top-left corner.
        if (devToolsNavigationViewModel.prefs.isDeveloper) {
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.constrainAs(devTools) {
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start, margin = 16.dp)
            }) {
                MapNavigationDevToolsButtons(
                    model = devToolsNavigationViewModel,
                    navigationState = devToolsState.value
                )
            }
        }

        // While paused only the map and dev tools remain.
        if (!isPaused) {
            if (!isOverview) {
                // When the itinerary must be joined, the join card replaces both instruction
                // cards.
                if (hasNeedJoiningItinerary) {
                    MapNavigationJoinItinerary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 35.5.dp)
                            .constrainAs(instructions) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                    )
                } else {
                    MapNavigationInstructions(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .constrainAs(instructions) {
                                top.linkTo(parent.top, margin = 16.dp)
                                start.linkTo(parent.start)
                            },
                        instruction = navigationProgress?.currentInstruction,
                        distanceToNextInstruction = navigationProgress?.distanceToNextInstruction,
                        hasNextInstruction = hasNextInstruction
                    )
                    if (hasNextInstruction) {
                        // The next instruction hangs under the main card, indented by 16dp to
                        // match its horizontal padding.
                        MapNavigationNextInstruction(modifier = Modifier.constrainAs(nextInstructions) {
                            top.linkTo(instructions.bottom)
                            start.linkTo(instructions.start, margin = 16.dp)
                        }, instruction = navigationProgress?.nextInstruction)
                    }
                }
            }
            MapSpeecherButton(modifier = Modifier.constrainAs(speecherButton) {
                // In overview the instructions reference is never placed, so the voice button
                // anchors to the top of the parent instead.
                top.linkTo(if (isOverview) parent.top else instructions.bottom, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
            }, isSpeecherMuted = isSpeecherMuted.value, onClick = { navigationViewModel.onNavigationSpeecherMutedClick() })
            // The compass appears only when the camera is not following and the map is rotated;
            // tapping it resets the bearing to 0.0.
            if ((hasNeedRecentering || isOverview) && compassButtonBearing.value != 0.0) {
                Box(modifier = Modifier.constrainAs(compassButton) {
                        top.linkTo(speecherButton.bottom, margin = 8.dp)
                        end.linkTo(speecherButton.end)
                    }) {
                    MapCompassButton(bearing = compassButtonBearing.value,
                        onClick = { mapBoxMapViewModel.setBearing(0.0) }
                    )
                }
            }
            Box(modifier = Modifier.constrainAs(reportButton) {
                bottom.linkTo(parent.bottom, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
            }) { MapReportButton(onClick = onReportClicked) }
            // A missing progress shows a speed of 0.0.
            MapSpeedButton(modifier = Modifier.constrainAs(speedGauge) {
                bottom.linkTo(parent.bottom, margin = 16.dp)
                start.linkTo(parent.start, margin = 16.dp)
            }, speed = navigationProgress?.speed ?: 0.0)
            // The recenter pill shows only when needed and reports false, asking the caller to
            // leave recentering mode.
            if (hasNeedRecentering) {
                MapRecenterButton(modifier = Modifier.constrainAs(recenteringButton) {
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }, isOverview = isOverview, onRecenterClick = { onRecentering(false) })
            }
        }
    }
}

/**
 * Pill that returns the camera to the rider; its icon and label switch to the itinerary preview
 * ones in overview mode.
 */
@Composable
fun MapRecenterButton(
    modifier: Modifier = Modifier,
    isOverview: Boolean,
    onRecenterClick: () -> Unit
) {
    PillRound(
        modifier = modifier
            .clickable { onRecenterClick() },
        iconLeftId = if (isOverview) R.drawable.ic_itinerary_overview else R.drawable.ic_navigation_rejoin,
        iconLeftSize = 20.dp,
        iconLeftColorFilter = getNornetorColors().primaryMainBlue,
        text = stringResource(if (isOverview) R.string.itinerary_preview_title else R.string.navigation_instruction_recenter),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textColor = getNornetorColors().primaryMainBlue,
        backgroundColor = getNornetorColors().primaryWhiteGlobal,
        horizontalPadding = 16.dp,
        verticalPadding = 12.dp,
        spacedBy = 8.dp
    )
}

/**
 * Builds a bottom sheet state with fixed drag thresholds of 56dp for position and 125dp for
 * velocity, converted to pixels with the current density. The state is saved as its current value
 * only and rebuilt with the same thresholds on restore, and a new state is created when any of the
 * three keys changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberCustomBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean = { true },
    initialValue: SheetValue = SheetValue.PartiallyExpanded,
    skipHiddenState: Boolean = true
): SheetState {
    val density = LocalDensity.current
    val sheetState = rememberSaveable(
        skipPartiallyExpanded, skipHiddenState, confirmValueChange,
        saver = Saver<SheetState, SheetValue>(
            save = { it.currentValue },
            restore = { savedValue ->
                SheetState(
                    skipPartiallyExpanded = skipPartiallyExpanded,
                    positionalThreshold = { with(density) { 56.dp.toPx() } },
                    velocityThreshold = { with(density) { 125.dp.toPx() } },
                    initialValue = savedValue,
                    confirmValueChange = confirmValueChange,
                    skipHiddenState = skipHiddenState
                )
            }
        )
    ) {
        SheetState(
            skipPartiallyExpanded = skipPartiallyExpanded,
            positionalThreshold = { with(density) { 56.dp.toPx() } },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            initialValue = initialValue,
            confirmValueChange = confirmValueChange,
            skipHiddenState = skipHiddenState
        )
    }
    return sheetState
}

/**
 * Round speed gauge: a 64dp dial image with the formatted value and unit stacked on top.
 */
@Composable
fun MapSpeedButton(
    modifier: Modifier = Modifier,
    speed: Double
) {
    // Speed is split into a displayed value and its unit by the shared speed formatter.
    val valueUnit = Speeds.getValueUnit(speed, true)

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(getNornetorColors().primaryVeryDarkGrayGlobal),
            painter = painterResource(R.drawable.ic_speed_steps),
            contentDescription = null
        )
        // Negative spacing pulls the unit up under the value so the two lines fit inside the dial.
        Column(verticalArrangement = Arrangement.spacedBy((-8).dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = valueUnit.value, color = getNornetorColors().primaryWhiteGlobal, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text(text = valueUnit.unit, color = getNornetorColors().primaryWhiteGlobal, fontSize = 10.sp, fontWeight = FontWeight.Normal)
        }
    }
}

/**
 * Main instruction card: maneuver icon, distance to the next instruction and road name. Its
 * bottom-left corner is squared when a next-instruction card is attached below.
 */
@Composable
fun MapNavigationInstructions(
    modifier: Modifier = Modifier,
    instruction: ItineraryInstruction?,
    distanceToNextInstruction: Double?,
    hasNextInstruction: Boolean
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomStart = if (hasNextInstruction) 0.dp else 16.dp,
            bottomEnd = 16.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = getNornetorColors().primaryDarkBlue
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An instruction with no type, or no instruction at all, shows the go-straight arrow.
            val iconId = instruction?.type?.getResourceDrawable()
                ?: R.drawable.gv_ic_instruction_type_arrow_go_straight
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp),
                colorFilter = ColorFilter.tint(
                    getNornetorColors().primaryWhiteGlobal
                )
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A missing distance shows 0 followed by the unit the distance formatter gives for
                // 1; otherwise the distance is truncated to whole units before formatting.
                val distance = if (distanceToNextInstruction == null) "0 " + Distances.getValueUnit(1).unit
                else Distances.format(distanceToNextInstruction.toLong())
                Text(
                    text = distance,
                    color = getNornetorColors().primaryWhiteGlobal,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The road name is limited to one line and ends with an ellipsis when too long.
                Text(
                    text = instruction?.roadName ?: "",
                    color = getNornetorColors().primaryWhiteGlobal,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Square full-width card shown while the rider must join the itinerary; its content comes from
 * joinItineraryCardContent, given the card's column scope.
 */
@Composable
fun MapNavigationJoinItinerary(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = getNornetorColors().primaryDarkBlue
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        ComposableSingletonsNavigationMainViewKt.joinItineraryCardContent(this)
    }
}

/**
 * Secondary card under the main instruction, showing "then" and the following maneuver icon; only
 * its bottom corners are rounded so it joins the card above.
 */
@Composable
fun MapNavigationNextInstruction(
    modifier: Modifier = Modifier,
    instruction: ItineraryInstruction?
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            bottomStart = 16.dp,
            bottomEnd = 16.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = getNornetorColors().primaryMainBlue
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.navigation_instruction_itinerary_then),
                color = getNornetorColors().primaryWhiteGlobal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            val iconId = instruction?.type?.getResourceDrawable()
                ?: R.drawable.gv_ic_instruction_type_arrow_go_straight
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(
                    getNornetorColors().primaryWhiteGlobal
                )
            )
        }
    }
}

/**
 * Round voice toggle; the icon shows the muted or volume symbol and the click handler is supplied
 * by the caller.
 */
@Composable
fun MapSpeecherButton(
    modifier: Modifier = Modifier,
    isSpeecherMuted: Boolean,
    onClick: () -> Unit
) {
    SmallFloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(48.dp),
        shape = CircleShape,
        containerColor = getNornetorColors().primaryWhiteGlobal,
        contentColor = getNornetorColors().primaryVeryDarkGrayGlobal
    ) {

        Icon(
            painter = painterResource(if (isSpeecherMuted) R.drawable.ic_navigation_mute else R.drawable.ic_navigation_volume),
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
    }
}
