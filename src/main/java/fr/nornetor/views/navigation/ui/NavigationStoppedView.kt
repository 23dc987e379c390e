/*
 * Builds the Compose screen shown once a navigation session stops. It has a header, a statistics
 * block with save and CO2 banners and an activity recognition prompt, and a map that replays the
 * recorded trace. NavigationStoppedView drives the screen: each time it receives a new trace it
 * resets the map view model, draws the trace and zooms to it, then lays out the header, stats, map
 * and, for developers, an elevation graph in one scrolling column. A shared enableScroll flag is
 * flipped by touches on the map, so dragging pans the map instead of scrolling the column. A
 * missing or invalid trace marks the trip as too short, which changes both the header title and
 * the banner under the stats.
 */
package fr.nornetor.views.navigation.ui

import android.view.MotionEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.ui.InfoBanner
import fr.nornetor.views.common.ui.InfoBannerWithSwitchAction
import fr.nornetor.views.common.ui.equCO2ToString
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getCO2Equivalence
import fr.nornetor.views.common.ui.showActivityRecognitionDialog
import fr.nornetor.views.map.ui.MapBoxMap
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.record.ui.ElevationGraph
import fr.nornetor.views.usertracedetails.ui.UserTraceDetailsStatisticsView
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds
import kotlin.math.roundToInt

/**
 * Renders the summary figures and the banners beneath them. Energy is liveStats.calories divided
 * by 1000 and rounded, so 45600 is shown as 46 followed by the calories unit. Distance, duration
 * and speed are formatted by their unit helpers.
 */
@Composable
fun NavigationStoppedStatsView(
    liveStats: LiveStats,
    isTooShort: Boolean,
    activityRecognitionService: ActivityRecognitionService?,
) {

    // Read only once, because remember has no keys, so a later change to the service's state does
    // not update it while this view stays composed. A null service gives ?: true, and negating
    // that makes recognition count as not disabled.
    val isRecognitionDisabled = remember { !(activityRecognitionService?.isEnabled() ?: true) }
    // One boolean shared by the switch banner and showActivityRecognitionDialog, so the dialog can
    // read or change what the switch shows.
    val activated = remember { mutableStateOf(false) }
    val context = LocalContext.current


    // A zero gain is written as "0 " followed by the unit that Distances picks for a value of 1.
    // Without this branch, zero would go through format like any other value.
    val verticGain = if (liveStats.verticalGain == 0.0) {
        "0 " + Distances.getValueUnit(1).unit
    } else {
        // toLong truncates, so a gain of 12.9 is formatted as 12.
        Distances.format(liveStats.verticalGain.toLong())
    }
    // The elevation loss slot is always empty on this screen.
    UserTraceDetailsStatisticsView(
        distance = Distances.format(liveStats.distance),
        duration = Durations.format(liveStats.duration.toLong()),
        speed = Speeds.format(liveStats.avgSpeed),
        elevationGain = verticGain,
        elevationLoss = null,
        energy = String.format(
            "%d %s",
            (liveStats.calories / 1000.0).roundToInt(),
            stringResource(id = R.string.stats_unit_calories)
        )
    )

    // Saving message
    if (isTooShort) {
        // A too-short trip shows this warning in place of the CO2 banner, so the two never appear
        // together.
        InfoBanner(
            icon = R.drawable.ic_live_tracker_warning,
            iconSize = 32.dp,
            title = stringResource(R.string.stats_userTrace_feedback_save_tooSmall),
            titleColor = nornetorColors.primaryVeryDarkGrayGlobal,
            backgroundColor = nornetorColors.secondaryChallengesBackgroundPink
        )
    } else {
        // Both CO2 banners show the same message. They differ only in background,
        // depending on whether recognition is disabled.
        if (isRecognitionDisabled) {
            // The CO2 figure comes from the distance truncated to a Long, then converted to an
            // equivalence and turned into text.
            InfoBanner(
                icon = R.drawable.ic_leaf,
                iconSize = 20.dp,
                title = stringResource(
                    R.string.livetracker_stats_co2_saved,
                    equCO2ToString(getCO2Equivalence(liveStats.distance.toLong()))
                ),
                titleColor = nornetorColors.primaryVeryDarkGray,
                backgroundColor = nornetorColors.primaryWhite
            )
        } else {
            InfoBanner(
                icon = R.drawable.ic_leaf,
                iconSize = 20.dp,
                title = stringResource(
                    R.string.livetracker_stats_co2_saved,
                    equCO2ToString(getCO2Equivalence(liveStats.distance.toLong()))
                ),
                titleColor = nornetorColors.primaryVeryDarkGray,
                backgroundColor = nornetorColors.secondaryElevationBackground
            )
        }
    }
    // Next ride workout activation
    if (isRecognitionDisabled && activityRecognitionService != null) {
        // The prompt appears only when recognition is disabled and a service exists to enable it.
        // It appears whether or not the trip is too short.
        val message = stringResource(R.string.activity_recognition_hint_activate)
        InfoBannerWithSwitchAction(
            modifier = Modifier.clickable {
                // Tapping the banner flips the switch state first and then opens the dialog with
                // that state. The switch's own onCheckedChange opens the dialog without flipping
                // it here.
                activated.value = !activated.value
                showActivityRecognitionDialog(activityRecognitionService = activityRecognitionService, activated, context)
            },
            icon = R.drawable.ic_hint_light,
            iconSize = 32.dp,
            onCheckedChange = { showActivityRecognitionDialog(activityRecognitionService, activated, context) },
            text = message,
            textColor = nornetorColors.primaryVeryDarkGray,
            backgroundColor = nornetorColors.secondaryHintBackgroundYellow,
            checkedState = activated
        )
    }
}

/**
 * Full stopped screen. The opt-in is needed for motionEventSpy on the map box. onDismiss is
 * reached from the back button and from the header's close cross.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NavigationStoppedView(
    liveStats: LiveStats,
    itinerary: Itinerary?,
    liveUserTrace: UserTrace?,
    activityRecognitionService: ActivityRecognitionService,
    hasReachedArrival: Boolean,
    onDismiss: () -> Unit,
    mapBoxMapViewModel: MapViewModel = hiltViewModel()
) {
    // Keyed on liveUserTrace, so the map setup runs again whenever a different trace instance
    // arrives. refreshAll comes before the viewport and trace drawing, so each run starts from a
    // refreshed map.
    LaunchedEffect(liveUserTrace) {
        mapBoxMapViewModel.refreshAll()
        mapBoxMapViewModel.setViewPort(5.0, 5.0, 5.0, 5.0)
        // With no trace the map is only refreshed and given its viewport. Nothing is drawn and the
        // camera is not moved.
        liveUserTrace?.also { tr ->
            mapBoxMapViewModel.displayUserTrace(geometry = tr.geometry, pauseIndices = tr.pauseIndices)
            // The bounds are built from the trace geometry and grown by 0.1 before zooming, so the
            // camera frames the whole recorded path.
            val bounds = Bounds(tr.geometry)
            bounds.expand(0.1)
            mapBoxMapViewModel.zoomToArea(bounds)
        }
    }
    // Always enabled, so a back press dismisses this screen through onDismiss instead of being
    // passed on to other back handling.
    BackHandler(enabled = true, onBack = onDismiss)
    // Written by the map's motion spy and read by verticalScroll. It starts as true, so the column
    // scrolls until the map is pressed.
    val enableScroll = remember { mutableStateOf(true) }
    // Either no trace was recorded or the trace reports itself invalid. In both cases the header
    // and stats treat the trip as too short to save.
    val isTooShort = liveUserTrace == null || !liveUserTrace.isValid()
    Box(
        modifier = Modifier
            .background(nornetorColors.primaryWhite)
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                // disable scrolling while the map is pressed
                .verticalScroll(rememberScrollState(), enabled = enableScroll.value),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            if (hasReachedArrival) {
                // When the itinerary or its arrival is null, the destination line is an empty
                // string.
                NavigationArrivalReachedHeaderView(
                    destination = itinerary?.arrival?.title.orEmpty(),
                    onDismiss = { onDismiss() }
                )
            } else {
                NavigationStoppedHeaderView(
                    isTooShort = isTooShort,
                    onDismiss = { onDismiss() }
                )
            }
            // Statistics
            NavigationStoppedStatsView(
                liveStats = liveStats,
                isTooShort = isTooShort,
                activityRecognitionService = activityRecognitionService
            )
            // The map keeps a 390:265 width-to-height ratio. At 390 dp wide it is 265 dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp))
                    .aspectRatio(390f / 265f)
                    .motionEventSpy {
                        // A press on the map stops the column from scrolling, so a drag pans the
                        // map instead. ACTION_UP or ACTION_CANCEL turns scrolling back on.
                        when (it.action) {
                            // disable scrolling while the map is pressed
                            MotionEvent.ACTION_DOWN -> enableScroll.value = false
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> enableScroll.value = true
                        }
                    },
            ) {
                MapBoxMap()
            }
            // The elevation graph is shown only to developers, and only when the trace has at
            // least one geometry point.
            if (mapBoxMapViewModel.prefs.isDeveloper) {
                liveUserTrace?.geometry?.also { geometry ->
                    if (geometry.isNotEmpty()) {
                        ElevationGraph(userTrace = liveUserTrace)
                    }
                }
            }
        }
    }
}

/**
 * Header for a trip that reached its destination: a close cross aligned to the end, the finished
 * icon, then a bold arrival title above the centred destination name.
 */
@Composable
fun NavigationArrivalReachedHeaderView(destination: String, onDismiss: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)) {
            Image(painter = painterResource(id = R.drawable.ic_cross), contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(24.dp)
                    .clickable { onDismiss() },
                colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGray)
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_navigation_finished),
            contentDescription = null,
            modifier = Modifier.size(80.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.navigation_instruction_arrival_reached),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = destination,
                color = nornetorColors.primaryMediumGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Header for a trip stopped before arrival. It has the same close cross and icon layout as the
 * arrival header, with a single title below.
 */
@Composable
fun NavigationStoppedHeaderView(isTooShort: Boolean, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)) {
            Image(painter = painterResource(id = R.drawable.ic_cross), contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(24.dp)
                    .clickable { onDismiss() },
                colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGray)
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_navigation_stopped),
            contentDescription = null,
            modifier = Modifier.size(80.dp))
        // A too-short trip gets the generic trip title. Otherwise the title names the live stats.
        Text(
            text = stringResource(
                if (isTooShort) R.string.common_yourTrip
                else R.string.livetracker_stats
            ),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
