/*
 * Shows the live trace-recording screen and the dialogs it opens. RecordMainView collects the
 * recording state and chooses a panel: LiveStatView while the state is not Stopped, and
 * EndRecordingView once it is Stopped. LiveStatView moves the map camera and the drawn trace for
 * each state through MapViewModel. It also drives a timer that RecordMainView owns and that the
 * stats cards display. RecordMainView and LiveStatView share that timer and its running flag
 * through MutableState, so a write in one restarts the tick effect in the other.
 */
package fr.nornetor.views.record.ui

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.KeepScreenOn
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.permissions.ui.LaunchingType
import fr.nornetor.views.permissions.ui.PermissionSaveUserTracesDialog
import fr.nornetor.views.record.viewmodels.DevToolsViewModel
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel
import fr.nornetor.views.reports.ReportCreationFragment
import fr.nornetor.views.reports.adapters.ReportTypeGridAdapter
import fr.telronex.nornetor.ui.record.RecordingState
import fr.nornetor.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Root of the recording screen. The three view models default to Hilt-scoped instances, and the
 * same recording and dev-tools instances are passed down so every child reads one shared state.
 */
@Composable
fun RecordMainView(
    userTraceRecordingViewModel: UserTraceRecordingViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel(),
    devToolsViewModel: DevToolsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Can be null when the context does not resolve to an activity, so every finish() call below
    // is null-safe.
    val activity = context.getActivity()
    val coroutineScope = rememberCoroutineScope()
    // Stays false for the first 200 ms after the first composition, so nothing is drawn until both
    // onAppear calls have run.
    var showView by remember { mutableStateOf(false) }
    // Toggled by the full-screen button and forced back to false when recording pauses.
    var isFullScreen by remember { mutableStateOf(false) }

    val userTraceRecordingProductState by userTraceRecordingViewModel.state.collectAsState()
    val devToolsProductState by devToolsViewModel.state.collectAsState()

    // Always enabled, so a back press finishes the whole activity instead of popping a back stack.
    BackHandler(true) {
        coroutineScope.launch {
            activity?.finish()
        }
    }

    // The launch sits inside remember, so it runs once for this composition and not again on
    // recomposition.
    remember {
        coroutineScope.launch {
            userTraceRecordingViewModel.onAppear()
            devToolsViewModel.onAppear()
            delay(200)
            showView = true
            // The delegated state is read after the delay, so the check sees the state that the
            // onAppear calls may have produced, not the value from the first composition.
            if (userTraceRecordingProductState is RecordingState.Recording) {
                mapBoxMapViewModel.followUserPosition()
            }
        }
    }

    val mapCameraMode by mapBoxMapViewModel.mapCameraMode.collectAsState()
    // Set true by the Recording branch of LiveStatView once the trace is drawn, and set false on
    // pause, stop or error. This flag gates the tick loop below.
    var isTimerRunning = remember { mutableStateOf(false) }
    // Null until the first sync with the recorded duration. The Idle branch resets it to null, and
    // Paused overwrites it with the stored duration.
    val timer = remember { mutableStateOf<Long?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer =  { source: LifecycleOwner, event: Lifecycle.Event -> }
        val lifecycleEventObserver = LifecycleEventObserver(observer)
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
    var compassButtonBearingValue by remember { mutableStateOf(0.0) }

    // Self-restarting tick loop: each write to timer.value changes a key, which cancels this
    // effect and starts it again. If the timer is behind liveStats.duration it jumps forward at
    // once; otherwise it waits one second and adds one. Example: duration 42 and timer null give
    // timer 42; the next run sees 42 not less than 42, waits, and sets 43. If the stats later
    // report 50, the following run jumps straight to 50. Outside Recording, or while the flag is
    // false, the effect does nothing and the loop stops.
    LaunchedEffect(key1 = timer.value, key2 = isTimerRunning.value) {
        (userTraceRecordingProductState as? RecordingState.Recording)?.let {
            if (isTimerRunning.value) {
                // A null timer counts as 0, so the first run always syncs to the recorded duration
                // when that duration is positive.
                if ((timer.value
                        ?: 0L) < it.liveStats.duration.toLong()
                ) {
                    timer.value = it.liveStats.duration.toLong()
                } else {
                    delay(1000)
                    timer.value = (timer.value ?: 0L) + 1
                }
            }
        }
    }


    NornetorTheme {
        KeepScreenOn()
        // With showView false and a state that is not Stopped, neither branch draws anything, so
        // the screen stays empty during the startup delay.
        if (showView
            && userTraceRecordingProductState !is RecordingState.Stopped
        ) {
            ConstraintLayout{
                LiveStatView(
                    isFullScreen = isFullScreen,
                    viewModelRecordingState = userTraceRecordingProductState,
                    userTraceRecordingViewModel = userTraceRecordingViewModel,
                    devToolsViewModel = devToolsViewModel,
                    onFullScreenClick = { isFullScreen = !isFullScreen },
                    timer = timer,
                    isTimerRunning = isTimerRunning,
                    mapBoxMapViewModel = mapBoxMapViewModel
                )
            }
        }
        else {
            (userTraceRecordingProductState as? RecordingState.Stopped)?.let {
                // Dismissing the end-of-recording view finishes the activity, the same as the back
                // handler.
                EndRecordingView(
                    devToolsViewModel = devToolsViewModel,
                    trace = it.userTrace,
                    liveStats = it.liveStats,
                    onDismiss = {
                        activity?.finish()
                    },
                )
            }
        }
    }
}

/**
 * Bottom row with the full-screen toggle and the pause button. It is used both inside the
 * full-screen card and in the compact layout.
 */
@Composable
fun RecordingActionButtons(
    userTraceRecordingViewModel: UserTraceRecordingViewModel,
    isFullScreen: Boolean,
    onFullScreenClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom,
    ) {
        IconButton(
            onClick = { onFullScreenClick() },
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = nornetorColors.primaryMainBlue,
                    shape = RoundedCornerShape(8.dp)
                )
                .width(56.dp)
                .height(54.dp),
            ) {
            // The icon shows the action a tap will perform: reduce when already full screen,
            // expand otherwise.
            if(isFullScreen) {
                Image(painter = painterResource(id = R.drawable.ic_full_screen_reduce), contentDescription = null)
            }else {
                Image(painter = painterResource(id = R.drawable.ic_full_screen_expand), contentDescription = null)
            }
        }
        // Pausing only calls the view model; the Paused branch of LiveStatView then stops the
        // timer and refits the map.
        ButtonPrimary(
            text = stringResource(id = R.string.record_pause_action_title),
            onClickButton = {
                userTraceRecordingViewModel.pause()
            }
        )
    }
}
/**
 * Bottom panel that picks a sub-view for the recording state and runs the map and timer side
 * effects tied to each state change. The mapBoxMapViewModel default is only used when a caller
 * omits it; RecordMainView passes its own instance.
 */
@Composable
fun LiveStatView(
    isFullScreen: Boolean,
    viewModelRecordingState: RecordingState,
    userTraceRecordingViewModel: UserTraceRecordingViewModel,
    devToolsViewModel: DevToolsViewModel,
    onFullScreenClick: () -> Unit,
    timer: MutableState<Long?>,
    isTimerRunning: MutableState<Boolean>,
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // The top corners are rounded only in compact mode, so the full-screen panel sits flush with
    // the top edge.
    Column(
        modifier = Modifier
            .background(
                color = nornetorColors.primaryWhite,
                shape = RoundedCornerShape(
                    topStart = if(isFullScreen) 0.dp else 16.dp,
                    topEnd = if(isFullScreen) 0.dp else 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(enabled = false) { },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        when (viewModelRecordingState) {
            is RecordingState.Idle -> {
                // Keyed on Unit, so this runs once each time the Idle branch enters composition.
                // It refreshes the map, recenters it on the user, and resets the timer so a later
                // recording starts from the recorded duration.
                LaunchedEffect(Unit) {
                    mapBoxMapViewModel.refreshAll()
                    mapBoxMapViewModel.zoomToUserLocation()
                    timer.value = null
                    isTimerRunning.value = false
                }
                IdleRecordingView(userTraceRecordingViewModel)
            }

            is RecordingState.Recording -> {
                // A full trace reload runs once when recording starts or is resumed, and once the
                // trace is drawn it marks the timer as running, which starts the parent tick loop.
                // Marked earlier, the recomposition it causes would leave this branch and cancel
                // the reload. On every other recomposition while recording, only the last known
                // point is appended. A null point adds nothing.
                if (viewModelRecordingState.isResumed || !isTimerRunning.value) {
                    LaunchedEffect(Unit) {
                        mapBoxMapViewModel.followUserPosition()
                        mapBoxMapViewModel.zoomToUserLocation()
                        // The whole trace is loaded on the IO dispatcher. After this suspend
                        // point, leaving the Recording branch cancels the effect before the flag
                        // is set.
                        val trace = withContext(Dispatchers.IO) {
                            userTraceRecordingViewModel.getCurrentTrace()
                        }
                        mapBoxMapViewModel.refreshLiveUserTrace(trace)
                        isTimerRunning.value = true
                    }
                } else {
                    viewModelRecordingState.lastKnownGeoPoint?.let {
                        mapBoxMapViewModel.updateLiveUserTrace(
                            it
                        )
                    }
                }
                // Receives the shared timer, not liveStats.duration, so the shown duration
                // advances between state updates.
                StartedRecordingView(
                    viewModelRecordingState = viewModelRecordingState,
                    userTraceRecordingViewModel = userTraceRecordingViewModel,
                    devToolsViewModel = devToolsViewModel,
                    isFullScreen = isFullScreen,
                    onFullScreenClick = onFullScreenClick,
                    timer = timer
                )
            }

            is RecordingState.Paused -> {
                // These writes happen during composition on every recomposition while paused.
                // Clearing the flag changes a key of the tick effect, which then does nothing. The
                // timer is pinned to the stored duration, so the display freezes at the exact
                // recorded value.
                isTimerRunning.value = false
                timer.value = viewModelRecordingState.liveStats.duration.toLong()
                // Runs once on entering Paused. It stops camera following, loads the trace off the
                // main thread, fits the camera to the trace's bounds enlarged with expand(), and
                // redraws the trace. When no trace is returned, the camera and drawing are left
                // unchanged.
                LaunchedEffect(Unit) {
                    mapBoxMapViewModel.stopFollowUser()
                    withContext(Dispatchers.IO) {
                        userTraceRecordingViewModel.getCurrentTrace()
                    }?.let {
                        mapBoxMapViewModel.zoomToArea(
                            Bounds(it.geometry).apply {
                                expand()
                            }
                        )
                        mapBoxMapViewModel.refreshLiveUserTrace(it)
                    }
                }
                // Pausing leaves full screen by calling the same toggle the button uses, because
                // the paused layout has no full-screen variant.
                if (isFullScreen) {
                    onFullScreenClick()
                }
                // Passes the frozen timer, so the card shows the stored duration rather than a
                // ticking one.
                PausedRecordingView(
                    viewModelRecordingState = viewModelRecordingState,
                    userTraceRecordingViewModel = userTraceRecordingViewModel,
                    devToolsViewModel = devToolsViewModel,
                    timer = timer
                )
            }

            is RecordingState.Stopped -> {
                isTimerRunning.value = false
            }

            is RecordingState.Error -> {
                isTimerRunning.value = false
            }
            else -> Unit
        }

    }
}

/**
 * Paused panel: an orange banner, the stats with the frozen timer, then Resume and Stop buttons
 * sharing the row width equally.
 */
@Composable
fun PausedRecordingView(
    viewModelRecordingState: RecordingState.Paused,
    userTraceRecordingViewModel: UserTraceRecordingViewModel,
    devToolsViewModel: DevToolsViewModel,
    timer: MutableState<Long?>
) {
    val liveStats = viewModelRecordingState.liveStats
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .height(50.dp)
            .background(
                color = nornetorColors.secondaryMediumOrange,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = R.string.record_pause_title),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            color = nornetorColors.primaryWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center,
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    // The timer may be null here only if Paused is composed without passing through LiveStatView,
    // because LiveStatView sets it just before composing this view.
    LiveStatsCard(
        distance = liveStats.distance.toLong(),
        duration = timer.value,
        averageSpeed = liveStats.avgSpeed,
        actualSpeed = liveStats.realSpeed,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ButtonSecondary(
            modifier = Modifier.weight(0.5f),
            text = stringResource(id = R.string.record_resume_action_title),
            onClickButton = {
                userTraceRecordingViewModel.resume()
            }
        )
        // Stopping also ends location faking for developer users, so simulated positions do not
        // continue after the recording ends.
        ButtonPrimary(
            modifier = Modifier.weight(0.5f),
            text = stringResource(id = R.string.record_stop_action_title),
            enabled = true,
            onClickButton = {
                userTraceRecordingViewModel.stop()
                if (devToolsViewModel.prefs.isDeveloper) {
                    devToolsViewModel.stopFaking()
                }
            }
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Recording panel with two layouts. Full screen places the action buttons inside the large stats
 * card. Compact mode shows an optional activity-recognition banner, the small card, and the
 * buttons below it.
 */
@Composable
fun StartedRecordingView(
    viewModelRecordingState: RecordingState.Recording,
    userTraceRecordingViewModel: UserTraceRecordingViewModel,
    devToolsViewModel: DevToolsViewModel,
    isFullScreen: Boolean,
    onFullScreenClick: () -> Unit,
    timer: MutableState<Long?>
) {
    val liveStats = viewModelRecordingState.liveStats
    if (isFullScreen) {
        Column() {
            // A null timer is shown as 0. Vertical gain is passed only for developer users, and
            // null otherwise, which leaves that value out.
            LiveStatsFullScreenCard(
                distance = liveStats.distance.toLong(),
                duration = timer.value ?: 0L,
                averageSpeed = liveStats.avgSpeed,
                actualSpeed = liveStats.realSpeed,
                verticalGain = if(devToolsViewModel.prefs.isDeveloper) liveStats.verticalGain else null,
            ) {
                RecordingActionButtons(userTraceRecordingViewModel, true, onFullScreenClick)
            }
        }
    } else {
        // The green banner appears only when the recording state reports activity recognition, and
        // only in compact mode.
        if (viewModelRecordingState.isActivityRecognition) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(50.dp)
                    .background(
                        color = nornetorColors.primaryMediumGreen,
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(id = R.string.settings_userTrace_activityRecognition_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp),
                    color = nornetorColors.primaryWhite,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The compact card receives the timer as nullable, unlike the full-screen card, which
        // substitutes 0.
        LiveStatsCard(
            distance = liveStats.distance.toLong(),
            duration = timer.value,
            averageSpeed = liveStats.avgSpeed,
            actualSpeed = liveStats.realSpeed,
        )
        Spacer(modifier = Modifier.height(8.dp))
        RecordingActionButtons(userTraceRecordingViewModel, false, onFullScreenClick)
    }
}

// Show report dialog
fun showReportDialog(
    context: Context,
    localReportTypeDataSource: LocalReportTypeDataSource,
    geoLocationManager: GeoLocationManager,
) {
    // Only the allowed report types are loaded, and the same list backs the grid adapter below.
    val reports = localReportTypeDataSource.allAllowed() // only allowed
    // A classic View-based bottom sheet built outside Compose. The views are looked up after
    // setContentView and show(), through the dialog.
    val dlg = BottomSheetDialog(context)
    dlg.setContentView(R.layout.dlg_reports_types)
    dlg.show()

    // The non-null assertion throws if the dialog's layout has no view with this id.
    val bottomSheet: View =
        dlg.findViewById(R.id.design_bottom_sheet)!!
    val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
    // Forces the sheet fully open so the whole grid is visible without dragging.
    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

    val imgClose = dlg.findViewById<ImageView>(R.id.imgClose)
    imgClose?.setOnClickListener { dlg.cancel() }

    val reportTitle = dlg.findViewById<TextView>(R.id.reportTitle)
    // Picks the plural form for quantity 2 and passes 1 as the format argument.
    reportTitle?.text = context.resources.getQuantityString(R.plurals.report_title_android, 2, 1)

    val layReports = dlg.findViewById<GridView>(R.id.layReportTypes)
    val adapter = ReportTypeGridAdapter(context, reports)
    layReports?.adapter = adapter

    // Each grid cell's tag holds the report type code, and toString() turns it into the key for
    // getFromCode.
    layReports?.onItemClickListener =
        AdapterView.OnItemClickListener { _: AdapterView<*>, v: View, _: Int, _: Long ->
            val code = v.tag.toString()

            // Opens report creation through the app event bus with no existing report, bounds of
            // 300 around the current location, and the tapped type. The dialog is cancelled only
            // after the event is posted.
            AppBusOtto.bus.post(
                ShowFragmentEvent(
                    ReportCreationFragment.newInstance(
                        null, Bounds(geoLocationManager.currentLocationAsGeoPoint, 300), localReportTypeDataSource.getFromCode(code)
                    )
                )
            )
            dlg.cancel()
        }
}

/**
 * Toggles activity recognition from a switch. When it is disabled, this asks the user first. When
 * it is enabled, it disables it at once. In both cases the switch state is written back from the
 * service's running flag or set to false.
 */
fun showActivityRecognitionDialog(userTraceRecordingViewModel: UserTraceRecordingViewModel, checkedState: MutableState<Boolean>, context: Context) {
    // The prompt appears only on the way to enabling; turning the feature off needs no
    // confirmation.
    if(!userTraceRecordingViewModel.activityRecognitionService.isEnabled()) {
        Dialogs.ask(
            context,
            context.getString(R.string.settings_userTrace_activityRecognition_title),
            context.getString(R.string.settings_userTrace_activityRecognition_description),
            context.getString(R.string.common_action_enable),
            context.getString(R.string.common_action_notNow),
            null,
            {
                // The switch is updated inside the completion callback, so it shows whether the
                // service actually runs, not just that the user agreed.
                userTraceRecordingViewModel.activityRecognitionService.enable {
                    checkedState.value =
                        userTraceRecordingViewModel.activityRecognitionService.isRunning
                }
            },
            {
                // The other two callbacks both leave the switch unchecked, so declining or closing
                // the prompt cannot leave it on.
                checkedState.value = false
            },
            {
                checkedState.value = false
            }
        )
    } else {
        if(userTraceRecordingViewModel.activityRecognitionService.isEnabled()) {
            userTraceRecordingViewModel.activityRecognitionService.disable {
                checkedState.value =
                    userTraceRecordingViewModel.activityRecognitionService.isRunning
            }
        }
    }
}

/**
 * Idle panel: a title, a zeroed stats card, and the start button. Starting is gated on trace
 * saving being enabled in the repository, and the permission dialog is shown otherwise.
 */
@Composable
fun IdleRecordingView(userTraceRecordingViewModel: UserTraceRecordingViewModel) {
    // Seeded once from the view model when this view enters composition; later changes to the view
    // model flag are not picked up.
    var showPermissionSaveUserTracesDialog by remember {
        mutableStateOf(userTraceRecordingViewModel.showPermissionSaveUserTracesDialog)
    }
    val userTraceRepository = userTraceRecordingViewModel.userTraceRepository

    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.stats_userTrace_record_activity),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Constant zeros, because no trace exists before recording starts.
        LiveStatsCard(
            distance = 0L,
            duration = 0L,
            averageSpeed = 0.0,
            actualSpeed = 0.0,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // When trace saving is enabled, recording starts directly; otherwise the start is deferred
        // until the user accepts the dialog.
        ButtonPrimary(
            text = stringResource(id = R.string.record_start_action_title),
            onClickButton = {
                if (userTraceRepository.isEnabled) {
                    userTraceRecordingViewModel.start()
                } else {
                    showPermissionSaveUserTracesDialog = true // show dialog
                }
            }
        )
    }

    if (showPermissionSaveUserTracesDialog) {
        // Accepting enables trace saving first, then hides the dialog, then starts recording, so
        // start() runs with saving already on. Dismissing only hides the dialog.
        PermissionSaveUserTracesDialog(
            launchingType = LaunchingType.Recording,
            onEnable = {
                userTraceRepository.enable()
                showPermissionSaveUserTracesDialog = false
                userTraceRecordingViewModel.start()
            },
            onDismiss = {
                showPermissionSaveUserTracesDialog = false
            }
        )
    }
}
