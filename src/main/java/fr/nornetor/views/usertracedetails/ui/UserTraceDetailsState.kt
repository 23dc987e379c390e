/*
 * Renders the details screen for one recorded user trace in two states: a loading column of
 * skeleton placeholders, and a display column built from a ProfileUserTrace. In the display state,
 * three remembered flags drive the layout. mapInFullScreen swaps the padded, scrolling column for
 * a bare full-size one and hides everything below the map. scrollEnabled gates the column's
 * vertical scroll and is handed to the map view as a state object. showHomeWorkDialog opens the
 * home-work dialog. Trace values are turned into display strings here with the Distances,
 * Durations and Speeds helpers before being passed to the statistics, rewards and elevation views.
 */
package fr.nornetor.views.usertracedetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.core.utils.Durations
import fr.nornetor.views.common.ui.IconTextShape
import fr.nornetor.views.common.ui.InfoBanner
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.instantToString
import fr.nornetor.views.common.ui.localDateTimeToString
import fr.telronex.nornetor.data.profile.ProfileUserTrace
import fr.telronex.nornetor.data.profile.types.ProfileUserTraceRecordSource
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds
import kotlin.math.roundToInt

@Composable
fun UserTraceDetailsStateLoading() {
    // Uses the same padding, 40.dp spacing, scroll and background as the non-fullscreen display
    // column.
    Column(
        modifier =
            Modifier.Companion
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
                .background(nornetorColors.primaryWhite),
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The skeletons follow the same order as the map, statistics and elevation sections of the
        // display state.
        UserTraceDetailsMapSkeletonView()
        UserTraceDetailsStatisticsSkeletonView()
        UserTraceDetailsElevationsGraphSkeletonView()
    }
}

@Composable
fun UserTraceDetailsStateDisplay(
    fullScreenMap: Boolean,
    userTrace: ProfileUserTrace,
    onFullScreenClicked: () -> Unit
) {
    // Passed to the map view as the MutableState itself rather than its value, and read below as
    // the enabled flag of verticalScroll.
    val scrollEnabled = remember { mutableStateOf(true) }
    // Seeded from fullScreenMap only on first composition; remember has no key, so a later change
    // of the parameter does not reset it, and only the toggle below flips it.
    val mapInFullScreen = remember { mutableStateOf(fullScreenMap) }
    val showHomeWorkDialog = remember { mutableStateOf(false) }

    // In full screen the column gets no padding, scroll or background, so the map can take the
    // whole area.
    val modifier =
        if (mapInFullScreen.value) {
            Modifier.Companion.fillMaxSize()
        } else {
            Modifier.Companion
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState(), scrollEnabled.value)
                .background(nornetorColors.primaryWhite)
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Starts as the instant-based string and is replaced by the local formatting whenever
        // naiveLocalStartDatetime is non-null.
        var startDate =
            instantToString(userTrace.startDateTime)

        userTrace.naiveLocalStartDatetime?.let { localDateTimeToString(it) }?.let {
            startDate = it
        }

        // A missing address shows as "?", so a trace with only a departure "A" gets the route "A >
        // ?".
        val departure = userTrace.departureAddress?.address ?: "?"
        val arrival = userTrace.arrivalAddress?.address ?: "?"
        val route = "$departure > $arrival"

        // Keyed on the state and the callback, so recompositions reuse one lambda until either
        // changes; it flips the local flag first, then notifies the caller.
        val onFullScreenToggle = remember(mapInFullScreen, onFullScreenClicked) {
            {
                mapInFullScreen.value = !mapInFullScreen.value
                onFullScreenClicked()
            }
        }

        UserTraceDetailsMapView(
            startDate,
            route,
            scrollEnabled,
            userTrace,
            mapInFullScreen.value,
            onFullScreenToggle
        )

        if (!mapInFullScreen.value) {
            // Zero skips Distances.format and is written as "0" followed by the unit that
            // Distances picks for a value of 1.
            val verticalGain =
                if (userTrace.verticalGain == 0) {
                    "0 ${Distances.getValueUnit(1L).unit}"
                } else {
                    Distances.format(userTrace.verticalGain.toLong())
                }
            val verticalLoss =
                if (userTrace.verticalLoss == 0) {
                    "0 ${Distances.getValueUnit(1L).unit}"
                } else {
                    Distances.format(userTrace.verticalLoss.toLong())
                }

            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val distance = Distances.format(userTrace.distance)
                val duration = Durations.format(userTrace.duration)
                val averageSpeed = Speeds.format(userTrace.averageSpeed)
                // The raw value is divided by 1000 and rounded, so 2499 gives 2 and 2500 gives 3;
                // String.format here uses the default locale.
                val calories =
                    String.format(
                        "%d %s",
                        (userTrace.calories / 1000.0).roundToInt(),
                        stringResource(R.string.stats_unit_calories)
                    )

                UserTraceDetailsStatisticsView(
                    distance,
                    duration,
                    averageSpeed,
                    verticalGain,
                    verticalLoss,
                    calories
                )

                // Tapping the badge only sets the flag; the dialog itself is shown at the end of
                // the outer column.
                if (userTrace.isHomeWork) {
                    val onHomeWorkClick = remember(showHomeWorkDialog) {
                        { showHomeWorkDialog.value = true }
                    }
                    IconTextShape(
                        iconId = R.drawable.ic_work,
                        modifier = Modifier.Companion.clickable(onClick = onHomeWorkClick).padding(16.dp),
                        label = stringResource(R.string.profile_user_trace_home_work_trace),
                        iconTintColor = nornetorColors.primaryMainBlue,
                        fontSize = 14.sp,
                        labelColor = nornetorColors.primaryMainBlue,
                        backgroundColor = nornetorColors.secondaryToastsLightBlue
                    )
                }

                // hasProblem is always reported with the high-speed title and description.
                if (userTrace.hasProblem) {
                    InfoBanner(
                        icon = R.drawable.ic_info,
                        iconTintColor = nornetorColors.secondaryContributionsRed,
                        title = stringResource(R.string.stats_userTrace_problem_highSpeed_title),
                        titleColor = nornetorColors.secondaryContributionsRed,
                        text =
                            stringResource(R.string.stats_userTrace_problem_highSpeed_description),
                        horizontalPadding = 8.dp,
                        verticalPadding = 8.dp,
                        backgroundColor = nornetorColors.secondaryVeryLightRed
                    )
                }

                // Shown only for traces whose record source is a GPX import.
                if (userTrace.recordSource == ProfileUserTraceRecordSource.IMPORT_GPX) {
                    InfoBanner(
                        icon = R.drawable.ic_info,
                        iconTintColor = nornetorColors.primaryMainBlue,
                        title = stringResource(R.string.stats_trace_gpx_title),
                        titleColor = nornetorColors.primaryMainBlue,
                        text = stringResource(R.string.stats_trace_gpx_description),
                        horizontalPadding = 8.dp,
                        verticalPadding = 8.dp,
                        backgroundColor = nornetorColors.primaryVeryLightBlue
                    )
                }

                UserTraceDetailsRewardsView(userTrace.profileUserTraceGameProgress)
            }

            // The graph needs both the elevations and the geometry, so it is skipped if either
            // list is empty.
            if (userTrace.elevations.isNotEmpty() && userTrace.geometry.isNotEmpty()) {
                UserTraceDetailsElevationsGraphView(userTrace.elevations, userTrace.geometry)
            }
        }

        // This sits outside the non-fullscreen block, so the dialog can also appear while the map
        // is in full screen; dismissing it clears the flag.
        if (showHomeWorkDialog.value) {
            val onDismiss = remember(showHomeWorkDialog) {
                { showHomeWorkDialog.value = false }
            }
            UserTraceDetailsHomeWorkDialog(
                onDismiss
            )
        }
    }
}
