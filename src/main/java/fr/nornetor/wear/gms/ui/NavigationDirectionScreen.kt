/*
 * Shows navigation progress, following the same pattern as the live tracking screen.
 * FetchAndDisplayNavigationScreen registers the view model's receiver for progress and pause
 * actions while composed and forwards navDirDataState to NavigationDirectionScreen. Display and
 * Pause both render NavigationView with a different isPaused flag, and Empty renders
 * NavigationEmptyState with a launch-app action. Stopping goes through a confirmation dialog
 * driven by a showDialog flag that NavigationView passes to StopAndStartItem.
 */
package fr.nornetor.wear.gms.ui

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListAnchorType
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import fr.nornetor.wear.gms.R
import fr.nornetor.wear.gms.ui.common.AlertDialog
import fr.nornetor.wear.gms.viewmodels.NavDirDataState
import fr.nornetor.wear.gms.viewmodels.NavigationDirectionsDataViewModel
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.nornetor.wear.utils.WearableNavigationProgress
import kotlinx.coroutines.launch

// vignette
private val vignette: @Composable (() -> Unit) =  { Vignette(vignettePosition = VignettePosition.TopAndBottom) }

// TimeText
private val timeText: @Composable (() -> Unit) =  { TimeText() }

// empty state description
private val emptyStateDescription: @Composable (ScalingLazyListItemScope.() -> Unit) =  {
    Text(
        text = stringResource(R.string.wear_navigation_empty_state_description),
        color = Color(0xFFFFFFFF),
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        textAlign = TextAlign.Center
    )
}

// mobile app action
private val launchAppLabel: @Composable (RowScope.() -> Unit) =  {
    Text(
        text = stringResource(R.string.wear_launch_mobile_app),
        color = Color(0xFF195945),
        fontSize = 10.sp,
        fontWeight = FontWeight(500)
    )
}

// Nornetor logo icon
private val logoIcon: @Composable (BoxScope.() -> Unit) =  {
    Icon(
        painter = painterResource(R.drawable.logo_nornetor),
        contentDescription = null,
        modifier = Modifier
            .size(ChipDefaults.IconSize)
            .wrapContentSize(align = Alignment.Center),
        tint = Color.Unspecified
    )
}

@Composable
fun FetchAndDisplayNavigationScreen(
    onStopButtonClicked: () -> Unit = {},
    onPauseButtonClicked: () -> Unit = {},
    onResumeButtonClicked: () -> Unit = {},
    onLaunchAppClicked: () -> Unit = {},
    navigationDirectionsDataViewModel: NavigationDirectionsDataViewModel = viewModel()
) {
    // Captured during composition so the effect below can reach LocalBroadcastManager, including
    // in onDispose.
    val context = LocalContext.current

    // Registered once on entering composition and unregistered when this composable leaves it.
    DisposableEffect(Unit) {
        val filterToReceiveNavigationProgress = IntentFilter(Intent.ACTION_SEND).apply {
            addAction(AppToWearableEvents.NavigationProgress.name)
            addAction(AppToWearableEvents.NavigationPause.name)
        }
        // Obtained once and reused in onDispose, so registration and removal go through the same
        // manager instance.
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager
            .registerReceiver(navigationDirectionsDataViewModel.bro, filterToReceiveNavigationProgress)
        onDispose {
            broadcastManager.unregisterReceiver(navigationDirectionsDataViewModel.bro)
        }
    }

    // Arguments are positional and follow NavigationDirectionScreen's parameter order, where state
    // is second and onLaunchAppClicked third, unlike the live tracking screen's order.
    NavigationDirectionScreen(
        onStopButtonClicked,
        navigationDirectionsDataViewModel.navDirDataState,
        onLaunchAppClicked,
        onPauseButtonClicked,
        onResumeButtonClicked
    )
}

@Composable
fun NavigationDirectionScreen(
    onStopButtonClicked: () -> Unit = {},
    state: NavDirDataState,
    onLaunchAppClicked: () -> Unit = {},
    onPauseButtonClicked: () -> Unit = {},
    onResumeButtonClicked: () -> Unit = {}
) {

    // Lives above the state switch so an open dialog is not reset when the state moves between
    // Display and Pause.
    val showDialog = remember { mutableStateOf(false) }

    val scalingLazyListState = rememberScalingLazyListState()

    // Empty slot lambdas mean no time text and no vignette on this screen; only the position
    // indicator is drawn.
    Scaffold(
        timeText = { },
        vignette = { },
        positionIndicator = { PositionIndicator(scalingLazyListState = scalingLazyListState) },
    ) {

        when (state) {
            is NavDirDataState.Display -> {
                // isPaused is named while the callbacks after it stay positional, which compiles
                // because every argument is still in its declared position.
                NavigationView(
                    scalingLazyListState,
                    state.wearableNavigationProgress,
                    showDialog,
                    isPaused = false,
                    onPauseButtonClicked,
                    onResumeButtonClicked
                )
            }

            is NavDirDataState.Pause  -> {
                NavigationView(
                    scalingLazyListState,
                    state.wearableNavigationProgress,
                    showDialog,
                    isPaused = true,
                    onPauseButtonClicked,
                    onResumeButtonClicked
                )
            }

            is NavDirDataState.Empty -> {
                // The empty state reuses the same list state but offers no pause or stop controls.
                NavigationEmptyState(scalingLazyListState, onLaunchAppClicked)
            }
        }
    }

    // Confirm calls onStopButtonClicked; dismiss only clears the flag.
    if (showDialog.value) {
        AlertDialog(
            stringResource(R.string.wear_alert_name),
            showDialog.value,
            { showDialog.value = false },
            { onStopButtonClicked() }
        )
    }
}

/**
 * Builds the rotary-scrollable list of stats, actions and the pause or stop item; isPaused is only
 * forwarded to StopAndStartItem.
 */
@Composable
fun NavigationView(
    scalingLazyListState: ScalingLazyListState,
    stats: WearableNavigationProgress?,
    showDialog: MutableState<Boolean>,
    isPaused: Boolean,
    onPauseButtonClicked: () -> Unit = {},
    onResumeButtonClicked: () -> Unit = {},
) {
    // Null whenever stats is null; both are passed on without a check.
    val instructionType = stats?.instructionType
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }

    // Requests focus once after the first composition so rotary events reach this column.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Anchored at item centre, unlike the live tracking list, which anchors at item start.
    ScalingLazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .onRotaryScrollEvent { event ->
                coroutineScope.launch {
                    handleRotaryScroll(scalingLazyListState, event)
                }
                // Every rotary event is consumed; scrolling is delegated to handleRotaryScroll.
                true
            }
            .focusRequester(focusRequester)
            .focusable(),
        contentPadding = PaddingValues(horizontal = 8.dp),
        anchorType = ScalingLazyListAnchorType.ItemCenter,
        state = scalingLazyListState,
    ) {
        item {
            NavigationStats(wearableNavigationProgress = stats, instructionType = instructionType)
        }

        item {
            NavigationActions(wearableNavigationProgress = stats)
        }

        item {
            with(StopAndStartItem(showDialog ,isPaused, onPauseButtonClicked, onResumeButtonClicked)) { invoke() }
        }
    }

}

/**
 * No focus requester or rotary handler here, so this list scrolls by touch only.
 */
@Composable
fun NavigationEmptyState(
    scalingLazyListState: ScalingLazyListState,
    onLaunchAppClicked: () -> Unit = {}
) {

    ScalingLazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 8.dp),
        anchorType = ScalingLazyListAnchorType.ItemStart,
        state = scalingLazyListState,
    ) {
        // An item with no content takes index 0, which puts NavigationEmptyStateItem at index 1,
        // the index the list centres by default.
        item {

        }

        item {
            NavigationEmptyStateItem(onLaunchAppClicked)
        }
    }
}
