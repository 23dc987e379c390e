/*
 * Shows live ride statistics while tracking runs. FetchAndDisplayLiveTrackingScreen registers the
 * view model's receiver with LocalBroadcastManager for the stats and pause actions for as long as
 * it stays composed, then passes the view model's LiveTrackingDataState to LiveTrackingScreen.
 * That screen draws a full-screen spinner for Empty and StatsView for Display or Pause, which
 * differ only in the isPaused flag. A showDialog flag created in LiveTrackingScreen is passed down
 * to StopAndStartItem and, when true, brings up a dialog whose confirm action calls
 * onStopButtonClicked.
 */
package fr.nornetor.wear.gms.ui

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListAnchorType
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.CircularProgressIndicator
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import fr.nornetor.wear.gms.R
import fr.nornetor.wear.gms.ui.common.AlertDialog
import fr.nornetor.wear.gms.viewmodels.LiveTrackingDataState
import fr.nornetor.wear.gms.viewmodels.LiveTrackingDataViewModel
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.nornetor.wear.utils.WearableLiveTrackerStats
import kotlinx.coroutines.launch

// vignette
private val vignette: @Composable (() -> Unit) =  { Vignette(vignettePosition = VignettePosition.TopAndBottom) }

// TimeText
private val timeText: @Composable (() -> Unit) =  { TimeText() }

/**
 * All three callbacks default to no-ops; onStopButtonClicked is only reached through the
 * confirmation dialog, while pause and resume are passed straight down.
 */
@Composable
fun FetchAndDisplayLiveTrackingScreen(
    onStopButtonClicked: () -> Unit = {},
    onPauseButtonClicked: () -> Unit = {},
    onResumeButtonClicked: () -> Unit = {},
    liveTrackingDataViewModel: LiveTrackingDataViewModel = viewModel()
) {
    val context = LocalContext.current
    // Keyed on Unit, so registration happens once on entering composition and the matching
    // unregister runs on leaving it; both calls must use the same receiver object.
    DisposableEffect(Unit) {
        // Besides ACTION_SEND, the filter matches only the names of the two AppToWearableEvents
        // entries added below, so senders must broadcast those exact action strings.
        val broadcastReceiverIntentFilter = IntentFilter(Intent.ACTION_SEND)
        broadcastReceiverIntentFilter.addAction(AppToWearableEvents.LiveTrackerStats.name)
        broadcastReceiverIntentFilter.addAction(AppToWearableEvents.LiveTrackerPause.name)
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(
                liveTrackingDataViewModel.bro,
                broadcastReceiverIntentFilter
            )
        onDispose {
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(liveTrackingDataViewModel.bro)
        }
    }
    LiveTrackingScreen(
        onStopButtonClicked,
        onPauseButtonClicked,
        onResumeButtonClicked,
        liveTrackingDataViewModel.liveTrackingDataState
    )
}

@Composable
fun LiveTrackingScreen(
    onStopButtonClicked: () -> Unit = {},
    onPauseButtonClicked: () -> Unit = {},
    onResumeButtonClicked: () -> Unit = {},
    state: LiveTrackingDataState
) {
    // Kept above the state switch so the flag survives moves between Display and Pause; StatsView
    // hands it on to StopAndStartItem.
    val showDialog = remember { mutableStateOf(false) }
    // Hoisted so the PositionIndicator and StatsView share it, and the scroll position is kept
    // when the state flips between paused and running.
    val scalingLazyListState = rememberScalingLazyListState()
    Scaffold(
        timeText = { },
        vignette = { Vignette(vignettePosition = VignettePosition.TopAndBottom) },
        positionIndicator = {
            PositionIndicator(scalingLazyListState = scalingLazyListState)
        }
    ) {
        // Empty shows an indeterminate progress ring filling the screen, starting from the top at
        // 270 degrees.
        when(state) {
            is LiveTrackingDataState.Display -> StatsView(false, state.wearableLiveTrackerStats, scalingLazyListState, showDialog, onPauseButtonClicked, onResumeButtonClicked)
            is LiveTrackingDataState.Pause -> StatsView(true, state.wearableLiveTrackerStats, scalingLazyListState, showDialog, onPauseButtonClicked, onResumeButtonClicked)
            is LiveTrackingDataState.Empty -> CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(2.dp),
                startAngle = 270f,
                indicatorColor = Color(0xFF3DD693),
                trackColor = Color(0xFF313033),
                strokeWidth = 3.dp
            )
        }
    }

    // Dismissing only clears the flag; the confirm lambda calls onStopButtonClicked without
    // clearing it.
    if (showDialog.value) {
        AlertDialog(stringResource(R.string.wear_alert_name), showDialog.value, { showDialog.value = false }, { onStopButtonClicked() })
    }

}

/**
 * stats may be null and is passed unchanged to the row builders.
 */
@Composable
fun StatsView(isPaused: Boolean, stats: WearableLiveTrackerStats?, scalingLazyListState: ScalingLazyListState, showDialog: MutableState<Boolean>, onPauseButtonClicked: () -> Unit = {}, onResumeButtonClicked: () -> Unit = {}) {
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }

    // Requests focus once after the first composition so rotary events reach this column.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    ScalingLazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .onRotaryScrollEvent { event ->
                coroutineScope.launch { handleRotaryScroll(scalingLazyListState, event) }
                // Every rotary event is consumed; the actual scrolling is delegated to
                // handleRotaryScroll in its own coroutine.
                true
            }
            .focusRequester(focusRequester)
            .focusable(),
        state = scalingLazyListState,
        contentPadding = PaddingValues(horizontal = 18.dp),
        anchorType = ScalingLazyListAnchorType.ItemStart
    ) {
        // StatsViewSpeedAndCaloriesRow returns a composable lambda, which is invoked here with the
        // item scope as its argument.
        item {
            StatsViewSpeedAndCaloriesRow(stats)(this)
        }
        item {
            StatsViewTimeAndDistanceRow(stats)(this)
        }
        item {
            // StopAndStartItem returns a lambda with a receiver; with(...) { invoke() } calls it
            // on the current item scope.
            with(StopAndStartItem(showDialog, isPaused, onPauseButtonClicked, onResumeButtonClicked)) { invoke() }
        }
    }
}
