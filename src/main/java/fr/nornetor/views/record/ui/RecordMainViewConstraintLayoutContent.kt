package fr.nornetor.views.record.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import fr.nornetor.R
import fr.nornetor.views.MainActivity
import fr.nornetor.views.map.layers.ui.CommonMapButton
import fr.nornetor.views.map.layers.ui.MapCenterToLocationAndOrientationButton
import fr.nornetor.views.map.layers.ui.MapCompassButton
import fr.nornetor.views.map.layers.ui.MapDevToolsButtons
import fr.nornetor.views.map.layers.ui.MapReportButton
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.ui.enums.MapCameraMode
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.record.viewmodels.DevToolsViewModel
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel
import fr.telronex.nornetor.ui.record.DevToolsState
import fr.telronex.nornetor.ui.record.RecordingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecordMainViewConstraintLayoutContent(
    val scope: ConstraintLayoutScope,
    val isFullScreen: MutableState<Boolean>,
    val devToolsViewModel: DevToolsViewModel,
    val compassButtonBearingValue: MutableState<Double>,
    val mapBoxMapViewModel: MapViewModel,
    val mapCameraMode: State<MapCameraMode>,
    val viewModelRecordingState: State<RecordingState>,
    val devToolsState: State<DevToolsState>,
    val context: Context,
    val userTraceRecordingViewModel: UserTraceRecordingViewModel,
    val coroutineScope: CoroutineScope,
    val activity: MainActivity,
    val timer: MutableState<Long?>,
    val isTimerRunning: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // Refs are created up front for all seven children, so a constraint may point at a child
        // emitted later, as the map does with the live statistics panel. Roles come from the
        // position in the created refs; reordering them silently swaps which child gets which
        // constraints.
        val (mapRef, liveStatRef, collapseButtonRef, centerButtonRef, reportButtonRef, compassRef, devToolsButtonRef) = scope.createRefs()

        // Map: its constraints depend on the live statistics panel and on full-screen mode.
        Box(with(scope) { Modifier.constrainAs(mapRef, remember(isFullScreen, liveStatRef) { FullScreenConstraint(liveStatRef, isFullScreen) }) }) {
            // The map is the first child, so every later child draws above it. The bearing
            // callback is rebuilt only when the compass bearing state object itself changes.
            MapBoxMap(
                showUserLocationButtonScreen = { mapBoxMapViewModel.stopFollowUser() },
                onBearingChanged = remember(compassButtonBearingValue) { { compassButtonBearingValue.value = it } },
            )
        }

        // Center on location button, placed above the live statistics panel
        Box(with(scope) {
            Modifier.constrainAs(centerButtonRef) {
                bottom.linkTo(liveStatRef.top, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
            }
        }) {
            // Each tap moves to the next camera mode: none, follow position, follow orientation.
            MapCenterToLocationAndOrientationButton(mapCameraMode.value) {
                when (mapCameraMode.value) {
                    MapCameraMode.NONE -> mapBoxMapViewModel.followUserPosition()
                    MapCameraMode.FOLLOW_POSITION -> mapBoxMapViewModel.followUserOrientation()
                    else -> mapBoxMapViewModel.stopFollowUser()
                }
            }
        }

        // Developer tools need both the developer preference and a recording that is running or
        // paused; any other recording state removes the node entirely.
        if (devToolsViewModel.prefs.isDeveloper() &&
            (viewModelRecordingState.value is RecordingState.Recording ||
                viewModelRecordingState.value is RecordingState.Paused)
        ) {
            // The developer tools are placed below the collapse button.
            Box(with(scope) {
                Modifier.constrainAs(devToolsButtonRef) {
                    top.linkTo(collapseButtonRef.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                }
            }) {
                MapDevToolsButtons(devToolsViewModel, devToolsState.value == DevToolsState.IsFaking)
            }
        }

        // Compass button: the node is always emitted so compassRef keeps a box to lay out; the
        // compass is only shown when the map is rotated.
        Box(with(scope) {
            Modifier.constrainAs(compassRef) {
                top.linkTo(parent.top, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
            }
        }) {
            if (compassButtonBearingValue.value != 0.0) {
                MapCompassButton(compassButtonBearingValue.value) { mapBoxMapViewModel.setBearing(0.0) }
            }
        }

        // Report button, positioned from the center button
        Box(with(scope) {
            Modifier.constrainAs(reportButtonRef) {
                bottom.linkTo(centerButtonRef.top, margin = 16.dp)
                end.linkTo(centerButtonRef.end)
            }
        }) {
            MapReportButton(ReportDialogAction(context, userTraceRecordingViewModel))
        }

        // Collapse button: the handler collapses through coroutineScope and activity.
        Box(with(scope) { Modifier.constrainAs(collapseButtonRef, ParentTopStartConstraint) }) {
            CommonMapButton(R.drawable.ic_arrow_chevron_bottom, null) {
                coroutineScope.launch { popRecordFragment(activity) }
            }
        }

        // Live statistics panel: emitted last, so it draws above the map and the buttons.
        Box(with(scope) {
            Modifier.wrapContentHeight().constrainAs(liveStatRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                if (isFullScreen.value) top.linkTo(parent.top)
            }
        }) {
            LiveStatView(
                isFullScreen.value,
                viewModelRecordingState.value,
                userTraceRecordingViewModel,
                devToolsViewModel,
                remember(isFullScreen) { { isFullScreen.value = !isFullScreen.value } },
                timer,
                isTimerRunning,
            )
        }
    }
}
