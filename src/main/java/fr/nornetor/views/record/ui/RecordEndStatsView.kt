/*
 * Shows the summary screen at the end of a recording: a header with a close icon, the recorded
 * statistics, a status banner, an optional hint for turning on activity recognition, a map of the
 * trace and, for developers only, an elevation chart. EndRecordingView builds the screen, and on
 * its first composition it configures the MapViewModel so the embedded map shows and frames the
 * trace. ElevationGraph turns the trace geometry into cumulative distance and altitude pairs for
 * two charts. One flag, parentGestureAllowed, is shared between the map's touch spy and the
 * column's scroll, so scrolling stops while a finger is on the map.
 */
package fr.nornetor.views.record.ui

import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.elevation.ElevationChart
import fr.nornetor.views.common.charty.elevation.config.ElevationConfig
import fr.nornetor.views.common.charty.elevation.model.ElevationData
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.InfoBanner
import fr.nornetor.views.common.ui.InfoBannerWithSwitchAction
import fr.nornetor.views.common.ui.equCO2ToString
import fr.nornetor.views.common.ui.getCO2Equivalence
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.record.viewmodels.DevToolsViewModel
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel
import fr.nornetor.views.usertracedetails.ui.UserTraceDetailsStatisticsView
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds
import kotlinx.coroutines.launch

/**
 * Draws a title and two elevation charts from one list that pairs each geometry point with its
 * running distance along the trace. The caller must pass a trace with a non-empty geometry,
 * because the first point is read directly.
 */
@Composable
fun ElevationGraph(userTrace: UserTrace) {
    // remember has no key, so the list is built on the first composition and reused on later
    // recompositions of this call.
    remember {
        val list = ArrayList<ElevationData>()
        // first() throws on an empty geometry, which is why the caller checks isNotEmpty. Starting
        // p0 at the first point means the first loop step measures that point against itself, so
        // the first entry holds whatever distanceTo returns for a point and itself.
        var p0 = userTrace.geometry.first()
        // The running total is kept as a Double and only converted to Float per entry. With
        // segment lengths of 10 and 15 after the first point, the later entries get distances 10
        // and 25 added on top of the first entry's value.
        var x = 0.0
        for (p1 in userTrace.geometry) {
            x += p1.distanceTo(p0)
            list.add(
                ElevationData(distance = x.toFloat(), elevation = p1.altitude.toFloat())
            )
            // Moving p0 forward makes each step add only the length of the latest segment, not the
            // distance from the start.
            p0 = p1
        }
        // The built list is the value of remember and reaches the Column below as it.
        list
    }.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The heading sits above both charts and shares the column's 4 dp spacing.
            Text(
                text = stringResource(id = R.string.common_elevation_title),
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            )
            // This first chart passes no filterType and so uses the chart's default. markersData
            // is empty, so no markers are drawn.
            ElevationChart(
                elevationsData = it,
                markersData = listOf(),
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .height(112.dp),
                axisConfig = AxisConfig(
                    textColor = getNornetorColors().primaryLightGray,
                    yAxisColor = getNornetorColors().primaryMediumGray,
                ),
                elevationConfig = ElevationConfig(
                    chartBackgroundColor = getNornetorColors().secondaryElevationBackground
                )
            )
            // This chart uses the same data and styling as the one above. Only filterType = 1
            // differs.
            ElevationChart(
                elevationsData = it,
                markersData = listOf(),
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .height(112.dp),
                axisConfig = AxisConfig(
                    textColor = getNornetorColors().primaryLightGray,
                    yAxisColor = getNornetorColors().primaryMediumGray,
                ),
                elevationConfig = ElevationConfig(
                    chartBackgroundColor = getNornetorColors().secondaryElevationBackground
                ),
                filterType = 1
            )
        }
    }
}

/**
 * Builds the end-of-recording screen. trace may be null, but liveStats is always shown. onDismiss
 * is the only exit this screen offers, and it runs when the close icon is tapped.
 */
@Composable
fun EndRecordingView(
    userTraceRecordingViewModel: UserTraceRecordingViewModel = hiltViewModel(),
    mapBoxMapViewModel: MapViewModel = hiltViewModel(),
    devToolsViewModel: DevToolsViewModel,
    trace: UserTrace?,
    liveStats: LiveStats,
    onDismiss: () -> Unit
) {
    // The screen is wrapped in the app theme, so the getNornetorColors calls below read colors
    // inside it.
    NornetorTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(getNornetorColors().primaryWhite),
            contentAlignment = Alignment.TopStart
        ) {
            // With the key Unit, this block runs once when the view enters composition and does
            // not run again if trace changes later. Its calls run in order inside one coroutine,
            // so following is stopped and the map refreshed before the trace is drawn and zoomed
            // to.
            LaunchedEffect(Unit) {
                mapBoxMapViewModel.stopFollowUser()
                mapBoxMapViewModel.refreshAll()
                mapBoxMapViewModel.setViewPort(5.0, 5.0, 5.0, 5.0)
                if (trace != null) {
                    mapBoxMapViewModel.displayUserTrace(trace.geometry, trace.pauseIndices)
                    // apply returns the Bounds itself after expand(0.1), so zoomToArea receives
                    // the widened box. This step only runs when trace is not null.
                    mapBoxMapViewModel.zoomToArea(Bounds(trace.geometry).apply { expand(0.1) })
                }
            }
            // The result is true when the activity recognition service is not enabled. It is
            // remembered once, so enabling the service while this screen is shown does not change
            // the banners below.
            remember {
                !userTraceRecordingViewModel.activityRecognitionService.isEnabled()
            }.let { showActivityRecognition ->
                val parentGestureAllowed = remember { mutableStateOf(true) }
                // Backs the switch in the hint banner. It starts false and is flipped by a tap on
                // the banner.
                val showActivityRecognitionOnboarding = remember { mutableStateOf(false) }
                val context = LocalContext.current
                // The scope is tied to this composition. The close icon uses it to call onDismiss.
                val coroutineScope = rememberCoroutineScope()
                // Scrolling follows parentGestureAllowed, so the spy on the map can turn it off
                // while the map is touched.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(getNornetorColors().primaryWhite)
                        .padding(24.dp)
                        .verticalScroll(
                            state = rememberScrollState(),
                            enabled = parentGestureAllowed.value
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header puts the title and the close icon in the same row.
                    ConstraintLayout(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                    ) {
                        val (title, cross) = createRefs()

                        // The title is stretched between the parent's start and end edges and
                        // centered in that width, so the cross, which is pinned to the end, lies
                        // over the right part of the title's area.
                        Text(
                            text = stringResource(id = R.string.common_yourTrip),
                            color = getNornetorColors().primaryVeryDarkGray,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.constrainAs(title) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            }
                        )

                        // The close icon has no content description and is tinted to match the
                        // title color.
                        Image(
                            painter = painterResource(id = R.drawable.ic_cross),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color = getNornetorColors().primaryVeryDarkGray),
                            modifier = Modifier
                                .height(24.dp)
                                .constrainAs(cross) {
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                }
                                .clickable {
                                    // onDismiss is launched on the remembered scope rather than
                                    // called directly in the click handler.
                                    coroutineScope.launch { onDismiss() }
                                }
                        )
                    }


                    // An exact 0.0 gain is written as "0 " followed by the unit that
                    // Distances.getValueUnit gives for 1L, and any other value goes through
                    // Distances.format. Loss below follows the same rule.
                    val elevationGainStr = if (liveStats.verticalGain == 0.0) {
                        "0 " + Distances.getValueUnit(1L).unit
                    } else {
                        Distances.format(liveStats.verticalGain)
                    }
                    val elevationLossStr = if (liveStats.verticalLoss == 0.0) {
                        "0 " + Distances.getValueUnit(1L).unit
                    } else {
                        Distances.format(liveStats.verticalLoss)
                    }

                    // Distance, duration and speed are always shown. Gain, loss and energy are
                    // passed as null unless devToolsViewModel.prefs reports a developer. Duration
                    // is truncated to a Long before formatting.
                    UserTraceDetailsStatisticsView(
                        distance = Distances.format(liveStats.distance),
                        duration = Durations.format(liveStats.duration.toLong()),
                        speed = Speeds.format(liveStats.avgSpeed),
                        elevationGain = if (devToolsViewModel.prefs.isDeveloper()) elevationGainStr else null,
                        elevationLoss = if (devToolsViewModel.prefs.isDeveloper()) elevationLossStr else null,
                        energy = if (devToolsViewModel.prefs.isDeveloper()) String.format(
                            "%d %s",
                            liveStats.calories,
                            stringResource(id = R.string.stats_unit_calories)
                        ) else null
                    )


                    Spacer(modifier = Modifier.height(24.dp))

                    // Only one of three banners appears. A null trace or one whose isValid() is
                    // false shows the warning, whatever the activity recognition state. Otherwise,
                    // when the service is off, a white leaf banner is shown. Otherwise a green
                    // banner is shown. Both CO2 banners use the same text.
                    if (trace?.isValid() != true) {
                        InfoBanner(
                            backgroundColor = getNornetorColors().secondaryChallengesBackgroundPink,
                            icon = R.drawable.ic_live_tracker_warning,
                            iconSize = 32.dp,
                            title = stringResource(id = R.string.stats_userTrace_feedback_save_tooSmall),
                            titleColor = getNornetorColors().primaryVeryDarkGrayGlobal,
                            horizontalPadding = 10.dp,
                            verticalPadding = 10.dp,
                            modifier = Modifier
                                .padding(top = 28.dp)
                        )
                    } else if (showActivityRecognition) {
                        // The distance is truncated to a Long before getCO2Equivalence receives
                        // it, here and in the green banner below.
                        InfoBanner(
                            backgroundColor = getNornetorColors().primaryWhite,
                            icon = R.drawable.ic_leaf,
                            iconSize = 32.dp,
                            title = stringResource(
                                id = R.string.livetracker_stats_co2_saved,
                                equCO2ToString(getCO2Equivalence(liveStats.distance.toLong()))
                            ),
                            titleColor = getNornetorColors().primaryVeryDarkGray,
                            horizontalPadding = 10.dp,
                            verticalPadding = 10.dp,
                            modifier = Modifier
                                .padding(top = 28.dp)
                        )
                    } else {
                        InfoBanner(
                            backgroundColor = getNornetorColors().secondaryStatsBackgroundGreen,
                            icon = R.drawable.ic_live_tracker_co2_saved,
                            iconSize = 32.dp,
                            title = stringResource(
                                id = R.string.livetracker_stats_co2_saved,
                                equCO2ToString(getCO2Equivalence(liveStats.distance.toLong()))
                            ),
                            titleColor = getNornetorColors().primaryVeryDarkGrayGlobal,
                            horizontalPadding = 10.dp,
                            verticalPadding = 10.dp,
                            modifier = Modifier
                                .padding(top = 28.dp)
                        )
                    }

                    // This hint depends only on showActivityRecognition, not on the trace. It can
                    // appear under the warning banner as well as under the white CO2 banner.
                    if (showActivityRecognition) {
                        // Tapping the banner body and using the switch take different paths: the
                        // click flips showActivityRecognitionOnboarding here before calling
                        // showActivityRecognitionDialog, while onCheckedChange calls the dialog
                        // function without flipping it in this code.
                        InfoBannerWithSwitchAction(
                            backgroundColor = getNornetorColors().secondaryHintBackgroundYellow,
                            icon = R.drawable.ic_hint_light,
                            iconSize = 32.dp,
                            text = stringResource(id = R.string.activity_recognition_hint_activate),
                            textColor = getNornetorColors().primaryVeryDarkGray,
                            horizontalPadding = 10.dp,
                            verticalPadding = 10.dp,
                            checkedState = showActivityRecognitionOnboarding,
                            modifier = Modifier
                                .padding(top = 28.dp)
                                .clickable {
                                    showActivityRecognitionOnboarding.value =
                                        !showActivityRecognitionOnboarding.value
                                    showActivityRecognitionDialog(
                                        userTraceRecordingViewModel,
                                        showActivityRecognitionOnboarding,
                                        context
                                    )
                                },
                            onCheckedChange = {
                                showActivityRecognitionDialog(
                                    userTraceRecordingViewModel,
                                    showActivityRecognitionOnboarding,
                                    context
                                )
                            }
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Disable the parent scroll while the map is being touched
                    val updateParentGestureAllowed = remember(parentGestureAllowed) {
                        { event: MotionEvent ->
                            when (event.action) {
                                // Only DOWN, UP and CANCEL change the flag. MOVE and other actions
                                // leave the current value in place.
                                MotionEvent.ACTION_DOWN -> parentGestureAllowed.value = false
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parentGestureAllowed.value = true
                            }
                        }
                    }

                    // motionEventSpy only observes pointer events and does not consume them, so
                    // the map still gets its gestures while the handler toggles the parent scroll.
                    // Width and aspect ratio together fix the map's height.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .aspectRatio(1.4716982f)
                            .motionEventSpy(updateParentGestureAllowed),
                        contentAlignment = Alignment.TopStart
                    ) {
                        MapBoxMap()
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // The developer check here reads userTraceRecordingViewModel.prefs, while the
                    // statistics above read devToolsViewModel.prefs. The isNotEmpty guard keeps
                    // ElevationGraph from calling first() on an empty geometry, which would throw.
                    if (userTraceRecordingViewModel.prefs.isDeveloper() && trace != null && trace.geometry.isNotEmpty()) {
                        ElevationGraph(trace)
                    }


                }
            }


        }
    }
}
