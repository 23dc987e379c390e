/*
 * Composables that draw the loading, display and error states of three profile sections: a boxed
 * list of latest traces, a full trace list drawn one row per call, and a period summary card. The
 * loading states draw skeleton rows or cards. The display states turn each trace's start time,
 * distance and duration into strings for TracesCard. Clicking a trace row goes to the trace
 * details route with the trace id appended. The error states hand off to shared error views, and
 * only the trace error states get a retry callback.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.instantToString
import fr.nornetor.views.common.ui.localDateTimeToString
import fr.nornetor.views.common.ui.timeToString
import fr.telronex.nornetor.data.profile.MinimalProfileUserTrace
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.profile.TotalProfileTraces
import fr.telronex.nornetor.units.Distances

/**
 * Draws three skeleton rows split by dividers. The card has the same padding, 1 dp border and 10
 * dp corners as the filled list card, but uses the empty-view background instead of white.
 */
@Composable
fun LatestUserTracesStateLoading() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp
            )
            .border(
                1.dp,
                nornetorColors.primaryLightGray,
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = nornetorColors.secondaryEmptyView,
                shape = RoundedCornerShape(10.dp)
            )
    ) {
        TracesCardSkeletonView()
        Divider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray
        )
        TracesCardSkeletonView()
        Divider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray
        )
        TracesCardSkeletonView()
    }
}

/**
 * A non-empty list is drawn inside one bordered white card. An empty list draws
 * UserTracesEmptyState instead, so no card frame appears at all.
 */
@Composable
fun LatestUserTracesStateDisplay(
    navController: NavController,
    userTracesList: List<MinimalProfileUserTrace>,
) {
    if (userTracesList.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp
                )
                .border(
                    1.dp,
                    nornetorColors.primaryLightGray,
                    shape = RoundedCornerShape(10.dp)
                )
                .background(
                    color = nornetorColors.primaryWhite,
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            // The date defaults to the formatted start instant. Distance goes through
            // Distances.format and duration through timeToString, so TracesCard receives
            // ready-made strings.
            userTracesList.forEachIndexed { index, trace ->
                var datetime = instantToString(trace.startDateTime)
                // The naive local start time, when known, takes precedence over the instant
                val naiveLocalStartDatetime = trace.naiveLocalStartDatetime
                if (naiveLocalStartDatetime != null) {
                    datetime = localDateTimeToString(naiveLocalStartDatetime)
                }
                // The click handler builds the route as the UserTraceDetails route, a slash, then
                // the trace id. For example, id 42 gives "<route>/42".
                TracesCard(
                    preview = trace.preview,
                    date = datetime,
                    distance = Distances.format(trace.distance),
                    duration = timeToString(trace.duration),
                    hasProblem = trace.hasProblem,
                    isCleaned = trace.isCleaned(),
                    isHomeWork = trace.isHomeWork,
                    gameProgress = trace.profileUserTraceGameProgress,
                    onClickTrace = {
                        navController.navigate(ProfileScreen.UserTraceDetails.route + "/" + trace.id)
                    }
                )
                // Dividers go only between rows. With three traces, indices 0 and 1 get a divider
                // and index 2 does not, giving two dividers and none under the last row.
                if (index < userTracesList.size - 1) {
                    Divider(
                        thickness = 1.dp,
                        color = nornetorColors.primaryLightGray
                    )
                }
            }
        }
    } else {
        UserTracesEmptyState()
    }
}

@Composable
fun LatestUserTracesStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
) {
    // Shows the shared error card with 8 dp padding. onClickRetry is passed on unchanged.
    ComponentErrorCard(errorStateType, Modifier.padding(8.dp), onClickRetry)
}

/**
 * Shows one skeleton row with no card frame, matching the one-row-per-call shape of
 * FullUserTracesStateDisplay.
 */
@Composable
fun FullUserTracesStateLoading() {
    TracesCardSkeletonView()
}

/**
 * Draws one trace row, so the caller lays out the list. isLastTrace must be true only for the
 * final item, or a stray divider shows under it. If it is set on any other item, the divider
 * between two rows goes missing.
 */
@Composable
fun FullUserTracesStateDisplay(
    navController: NavController,
    trace: MinimalProfileUserTrace,
    isLastTrace: Boolean
) {
    // Uses the same date choice and formatting as the latest-traces list, so both lists show the
    // same text for a given trace.
    var datetime = instantToString(trace.startDateTime)
    // The naive local start time, when known, takes precedence over the instant
    trace.naiveLocalStartDatetime?.let {
        datetime = localDateTimeToString(it)
    }
    TracesCard(
        preview = trace.preview,
        date = datetime,
        distance = Distances.format(trace.distance),
        duration = timeToString(trace.duration),
        hasProblem = trace.hasProblem,
        isCleaned = trace.isCleaned(),
        isHomeWork = trace.isHomeWork,
        gameProgress = trace.profileUserTraceGameProgress,
        onClickTrace = {
            navController.navigate(ProfileScreen.UserTraceDetails.route + "/" + trace.id)
        }
    )
    if (!isLastTrace) {
        Divider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray
        )
    }
}

/**
 * Has the same body as LatestUserTracesStateError, so error cards look alike in both trace lists.
 */
@Composable
fun FullUserTracesStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
) {
    ComponentErrorCard(errorStateType, Modifier.padding(8.dp), onClickRetry)
}

@Composable
fun ProfilePeriodStateLoading() {
    ProfilePeriodCardSkeletonView()
}

/**
 * Passes every argument, in the same order, to ProfilePeriodCard. hasPrevious and hasNext travel
 * with the two navigation callbacks.
 */
@Composable
fun ProfilePeriodStateDisplay(
    periodType: PeriodType,
    hasPrevious: Boolean,
    hasNext: Boolean,
    totalPeriodTraces: TotalProfileTraces,
    onClickPreviousPerdiod: () -> Unit,
    onClickNextPerdiod: () -> Unit
) {
    ProfilePeriodCard(periodType, hasPrevious, hasNext, totalPeriodTraces, onClickPreviousPerdiod, onClickNextPerdiod)
}

/**
 * Unlike the trace error states, takes no error type and no retry callback, so this error view
 * offers no retry from here.
 */
@Composable
fun ProfilePeriodStateError() {
    ProfilePeriodCardErrorView()
}
