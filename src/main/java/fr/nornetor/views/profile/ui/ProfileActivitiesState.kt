/*
 * Maps each state of the profile activities preview (loading, shown, error) to the composable that
 * draws it. A caller picks one function per state and passes only the data that state needs.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.PeriodType
import fr.telronex.nornetor.data.profile.UserStatsItem
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.profile.TotalProfileActivities

@Composable
fun ProfileActivitiesPreviewStateLoading(periodType: PeriodType) {

    ProfileActivitiesCardSkeletonView(periodType)
}

@Composable
fun ProfileActivitiesPreviewStateDisplay(
    periodType: PeriodType,
    hasPrevious: Boolean,
    hasNext: Boolean,
    totalPeriodActivities: TotalProfileActivities,
    profileActivities: List<UserStatsItem>,
    onClickPreviousPerdiod: () -> Unit,
    onClickNextPerdiod: () -> Unit,
) {

    // Arguments are positional and must follow ProfileActivitiesCard's parameter order; swapping
    // the two Boolean flags or the two callbacks would still compile.
    ProfileActivitiesCard(
        periodType,
        hasPrevious,
        hasNext,
        totalPeriodActivities,
        profileActivities,
        onClickPreviousPerdiod,
        onClickNextPerdiod,
    )
}

@Composable
fun ProfileActivitiesPreviewStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {

    // The retry callback goes straight to the error card, which gets 8 dp of padding on every
    // side.
    ComponentErrorCard(errorStateType, Modifier.Companion.padding(8.dp), onClickRetry)
}
