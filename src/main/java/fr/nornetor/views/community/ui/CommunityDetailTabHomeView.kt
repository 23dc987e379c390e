/*
 * Builds the home tab of a community detail screen as a vertical stack of preview sections:
 * current challenge progress, top cyclists (only for premium companies), monthly statistics and
 * news, followed by a button to leave the community. Each section gets its own view model through
 * hiltViewModel(), asks it to load once on first composition, collects its state flow and renders
 * a display, error or loading composable for the matching state. For any other state the section
 * renders nothing below its header. Every see-more button passes a TabType to the shared onSeeMore
 * callback, so the caller decides which tab to open. The leave button only sets a local flag, and
 * the dialog stays composed while that flag is true.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonSeeMore
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel
import fr.nornetor.views.community.viewmodels.CommunityJerseysPreviewViewModel
import fr.telronex.nornetor.ui.community.CommunityActivitiesSelectorState
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressPreviewState
import fr.telronex.nornetor.ui.community.CommunityGroupNewsPreviewState
import fr.telronex.nornetor.ui.community.CommunityJerseyPreviewState

/**
 * Stacks the sections in a fixed order with 48dp between them. communityGroupId goes only to the
 * top cyclists section and the leave dialog. The challenge, statistics and news sections take the
 * group id from their own view model's groupId.
 */
@Composable
fun CommunityDetailTabHomeView(
    navController: NavController,
    communityName: String,
    communityGroupId: Long,
    isCompanyPremium: Boolean,
    onSeeMore: (TabType) -> Unit,
) {

    // Held with remember, not rememberSaveable, so an open dialog closes after a configuration
    // change that rebuilds the composition.
    val showCommunityLeaveDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        CommunityDetailTabHomeChallengeInProgress(navController = navController, onSeeMore = onSeeMore)
        // hiltViewModel() is a default argument, so it is evaluated only when the composable is
        // called. When the company is not premium, the jerseys view model is never requested and
        // its load never runs.
        if (isCompanyPremium) {
            CommunityDetailTabHomeTopCyclists(communityGroupId, onSeeMore = onSeeMore)
        }
        CommunityDetailTabHomeMonthlyStats(onSeeMore = onSeeMore)
        CommunityDetailTabHomeNewsList(communityName, onSeeMore = onSeeMore)
        TextButton(
            onClick = { showCommunityLeaveDialog.value = true },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp),
            content = {
                Text(
                    text = stringResource(R.string.community_leave_community),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = nornetorColors.primaryRedDark,
                )
            },
        )
    }
    // Composed after the Column rather than inside it, so the dialog takes no part in the 48dp
    // spacing. Dismissing clears the flag, which removes the dialog on the next recomposition.
    if (showCommunityLeaveDialog.value) {
        CommunityLeaveDialog(
            groupId = communityGroupId,
            navController = navController,
            onDismiss = {
                showCommunityLeaveDialog.value = false
            },
        )
    }
}

/**
 * Shared header for the news section only. Each state branch of CommunityDetailTabHomeNewsList
 * places it, so it appears only when one of those branches matches.
 */
@Composable
fun CommunityDetailNewsHeader(onSeeMore: (TabType) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.community_news_title),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        // The weighted spacer takes all leftover width, which pushes the see-more button to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        ButtonSeeMore(title = stringResource(R.string.community_see_more)) { onSeeMore(TabType.News) }
    }
}

/**
 * Shows the user's progress in the group's current challenges under a header that opens the
 * Challenges tab. The view model's groupId is both the load argument and the retry argument.
 */
@Composable
fun CommunityDetailTabHomeChallengeInProgress(
    navController: NavController,
    model: CommunityGroupChallengeUserProgressPreviewViewModel = hiltViewModel(),
    onSeeMore: (TabType) -> Unit,
) {
    // A keyless remember runs load once, when this composable first enters composition, and caches
    // the Unit result. Later recompositions skip it, but leaving and re-entering composition
    // triggers a new load.
    remember {
        model.load(model.groupId)
    }
    val state by model.state.collectAsState()

    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.community_current_challenge_title),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.weight(1f))

            ButtonSeeMore(title = stringResource(R.string.community_see_more)) { onSeeMore(TabType.Challenges) }
        }
        // Copying state into a local lets the when branches smart-cast it, which a delegated
        // property does not allow. States other than Display, Error and Loading leave only the
        // header row visible.
        when (val mState = state) {
            is CommunityGroupChallengeUserProgressPreviewState.Display ->
                CommunityDetailTabHomeChallengeInProgressStateDisplay(
                    navController = navController,
                    challengeStateModelList = mState.items,
                )

            is CommunityGroupChallengeUserProgressPreviewState.Error ->
                CommunityDetailTabHomeChallengeInProgressStateError(
                    errorStateType = mState.error,
                    onClickRetry = remember(model) { { model.load(model.groupId) } },
                )

            is CommunityGroupChallengeUserProgressPreviewState.Loading ->
                CommunityDetailTabHomeChallengeInProgressStateLoading()

            else -> {}
        }
    }
}

/**
 * Shows group activity totals for the current month under a header that opens the Statistics tab.
 * activePeriod is local UI state that is passed to the display composable along with the loaded
 * totals.
 */
@Composable
fun CommunityDetailTabHomeMonthlyStats(
    model: CommunityGroupActivitiesSelectorViewModel = hiltViewModel(),
    onSeeMore: (TabType) -> Unit,
) {
    // Starts as Monthly. In this function, only the retry lambda writes it, and it writes Monthly
    // again.
    val activePeriod = remember { mutableStateOf(PeriodType.Monthly) }
    // Same one-time load pattern as the challenge section: it runs on first composition only and
    // reads the view model's own groupId.
    remember {
        model.loadCurrentMonthActivities(model.groupId)
    }
    val state by model.state.collectAsState()

    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.community_monthly_stats_title),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.weight(1f))
            ButtonSeeMore(title = stringResource(R.string.community_see_more)) { onSeeMore(TabType.Statistics) }
        }
        when (val mState = state) {
            is CommunityActivitiesSelectorState.Display ->
                CommunityDetailTabHomeMonthlyStatisticsStateDisplay(
                    periodType = activePeriod.value,
                    totalPeriodActivities = mState.totalPeriodActivities,
                    communityGroupActivities = mState.communityGroupActivities,
                )

            is CommunityActivitiesSelectorState.Error ->
                CommunityDetailTabHomeMonthlyStatisticsStateError(
                    errorStateType = mState.error,
                    onClickRetry =
                        remember(activePeriod, model) {
                            {
                                // The period is reset before the reload so that the period label
                                // shown with the data matches the current-month activities being
                                // fetched.
                                activePeriod.value = PeriodType.Monthly
                                model.loadCurrentMonthActivities(model.groupId)
                            }
                        },
                )

            is CommunityActivitiesSelectorState.Loading ->
                CommunityDetailTabHomeMonthlyStatisticsStateLoading()

            else -> {}
        }
    }
}

/**
 * Shows a preview of the group's news. Unlike the other sections, the header lives inside each
 * state branch, so for an unmatched state the whole section, header included, renders as an empty
 * padded column.
 */
@Composable
fun CommunityDetailTabHomeNewsList(
    communityName: String,
    model: CommunityGroupNewsPreviewViewModel = hiltViewModel(),
    onSeeMore: (TabType) -> Unit,
) {
    // The load runs once on first composition, using the view model's groupId. The Error branch's
    // retry calls the same load with the same argument.
    remember {
        model.load(model.groupId)
    }
    val state by model.state.collectAsState()

    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        when (val mState = state) {
            is CommunityGroupNewsPreviewState.Display -> {
                CommunityDetailNewsHeader(onSeeMore)
                CommunityDetailTabHomeNewsStateDisplay(
                    communityName = communityName,
                    newsList = mState.news,
                )
            }

            is CommunityGroupNewsPreviewState.Error -> {
                CommunityDetailNewsHeader(onSeeMore)
                CommunityDetailTabHomeNewsStateError(
                    errorStateType = mState.error,
                    onClickRetry = remember(model) { { model.load(model.groupId) } },
                )
            }

            is CommunityGroupNewsPreviewState.Loading -> {
                CommunityDetailNewsHeader(onSeeMore)
                CommunityDetailTabHomeNewsStateLoading()
            }

            else -> {}
        }
    }
}

/**
 * Shows the group's jersey holders under a header that opens the Tops tab. Unlike the other
 * sections, it loads with the communityGroupId passed in by the caller rather than a groupId read
 * from the view model.
 */
@Composable
fun CommunityDetailTabHomeTopCyclists(
    communityGroupId: Long,
    model: CommunityJerseysPreviewViewModel = hiltViewModel(),
    onSeeMore: (TabType) -> Unit,
) {
    // Loads with the id present at first composition, and the keyless remember does not run again
    // on recomposition. The retry lambda below is keyed on communityGroupId, so it always reloads
    // with the id currently passed in.
    remember {
        model.load(communityGroupId)
    }
    val state by model.state.collectAsState()

    // The Column has no horizontal padding, so the state composables below can use the full width.
    // Only the header row gets the 24dp inset.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.community_detail_topCyclists),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.weight(1f))
            ButtonSeeMore(title = stringResource(R.string.community_see_more)) { onSeeMore(TabType.Tops) }
        }
        when (val mState = state) {
            is CommunityJerseyPreviewState.Display ->
                CommunityDetailTabHomeTopCyclistsStateDisplay(holdJerseys = mState.holdJerseys)

            is CommunityJerseyPreviewState.Error ->
                CommunityDetailTabHomeTopCyclistsStateError(
                    errorStateType = mState.error,
                    onClickRetry = remember(model, communityGroupId) { { model.load(communityGroupId) } },
                )

            is CommunityJerseyPreviewState.Loading ->
                CommunityDetailTabHomeTopCyclistsStateLoading()

            else -> {}
        }
    }
}
