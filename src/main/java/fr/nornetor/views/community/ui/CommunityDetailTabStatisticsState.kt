/*
 * Renders the loading, display and error states of a community statistics tab, each as a thin
 * wrapper around one card. Loading shows a skeleton card, display shows the monthly statistics
 * card, and error shows an error card with a retry action. The caller supplies the display data
 * and the previous and next period callbacks.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.PeriodType
import fr.telronex.nornetor.data.community.CommunityGroupActivity
import fr.telronex.nornetor.ui.common.ErrorStateType

// LOADING
@Composable
fun CommunityDetailTabStatisticsStateLoading() {
    CommunityMonthlyStatisticsCardSkeletonView()
}

// DISPLAY
@Composable
fun CommunityDetailTabStatisticsStateDisplay(
    periodType: PeriodType,
    statisticsType: StatisticsType,
    hasPrevious: Boolean,
    hasNext: Boolean,
    totalPeriodActivities: CommunityGroupActivity,
    communityGroupActivities: List<CommunityGroupActivity>,
    onClickPreviousPerdiod: () -> Unit,
    onClickNextPerdiod:  () -> Unit
) {
    // Every argument is forwarded unchanged, so the caller owns the period state and decides what
    // hasPrevious and hasNext are.
    CommunityMonthlyStatisticsCard(
        periodType = periodType,
        statisticsType = statisticsType,
        hasPrevious = hasPrevious,
        hasNext = hasNext,
        totalPeriodActivities = totalPeriodActivities,
        communityGroupActivities = communityGroupActivities,
        onClickPreviousPerdiod = onClickPreviousPerdiod,
        onClickNextPerdiod = onClickNextPerdiod
    )
}

// ERROR
@Composable
fun CommunityDetailTabStatisticsStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
) {
    // Only this wrapper adds layout, an 8 dp padding around the error card; the retry callback is
    // passed through as given.
    ComponentErrorCard(
        type = errorStateType,
        modifier = Modifier.padding(8.dp),
        onClickRetry = onClickRetry
    )
}
