/*
 * Renders the challenges tab of a community detail screen in loading, display and error states,
 * each for in-progress and past challenges. The loading variants show three skeleton cards in a
 * column spaced 16dp apart. The error variants wrap ComponentErrorCard with 8dp padding and hand
 * the retry callback straight through. The display variants scan the whole list and keep only
 * unfinished or only finished challenges, so both tabs can take the same list. Each kept item
 * becomes a ChallengePreviewCard that navigates to the challenge detail route on click, and an
 * empty-state card is drawn when nothing is kept.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import fr.nornetor.R
import fr.nornetor.views.common.ui.CardEmptyState
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.timeLeftToString
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressStateModel

@Composable
fun CommunityDetailTabChallengesInProgressStateLoading() {
    val spacing = 16.dp
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The number of skeletons is fixed at three and does not depend on how many challenges
        // will load.
        ChallengePreviewCardSkeletonView()
        ChallengePreviewCardSkeletonView()
        ChallengePreviewCardSkeletonView()
    }
}

@Composable
fun CommunityDetailTabChallengesPastStateLoading() {
    val spacing = 16.dp
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        ChallengePreviewCardSkeletonView()
        ChallengePreviewCardSkeletonView()
        ChallengePreviewCardSkeletonView()
    }
}

@Composable
fun CommunityDetailTabChallengesInProgressStateDisplay(
    navController: NavController,
    challengeStateModelList: List<CommunityGroupChallengeUserProgressStateModel>
) {
    // Set only when a card is actually emitted, because a non-empty list may still hold nothing
    // that passes the filter below.
    var hasVisibleChallenge = false
    challengeStateModelList.forEach { challengeModel ->
        val challenge = challengeModel.challenge
        // Finished challenges are skipped here and appear only in the past display.
        if (!challenge.isFinished) {
            val timeLeft = challenge.timeLeft
            val timeLeftToString = timeLeftToString(timeLeft)

            // The route carries the challenge id and the target type ordinal; for example, id 42
            // with ordinal 1 gives the ChallengeDetail route followed by "/42/1", so reordering
            // that enum changes the routes.
            ChallengePreviewCard(
                challengeType = challengeModel.type,
                targetType = challenge.targetType,
                photo = challengeModel.challenge.photo,
                title = challenge.title,
                currentProgress = challengeModel.current,
                totalProgress = challengeModel.total,
                percentAchieved = challengeModel.percentValue,
                timeLeft = timeLeftToString,
                isFinished = false,
                onClickCard = {
                    navController.navigate(
                        CommunityScreen.ChallengeDetail.route + "/${challenge.id}/${challenge.targetType.ordinal}"
                    )
                }
            )
            hasVisibleChallenge = true
        }
    }
    // An empty list already leaves the flag false, so the flag alone decides; a list of two
    // finished challenges also shows the ongoing empty state.
    if (challengeStateModelList.isEmpty() || !hasVisibleChallenge) CardEmptyState(
        iconId = R.drawable.ic_trophy,
        text = stringResource(id = R.string.challenge_details_ongoing_empty_state_description)
    )
}

@Composable
fun CommunityDetailTabChallengesInProgressStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
) {
    // Retry handling belongs entirely to the caller through onClickRetry.
    ComponentErrorCard(
        type = errorStateType,
        modifier = Modifier.padding(8.dp),
        onClickRetry = onClickRetry
    )
}

@Composable
fun CommunityDetailTabChallengesPastStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
) {
    ComponentErrorCard(
        type = errorStateType,
        modifier = Modifier.padding(8.dp),
        onClickRetry = onClickRetry
    )
}

@Composable
fun CommunityDetailTabChallengesPastStateDisplay(
    navController: NavController,
    challengeStateModelList: List<CommunityGroupChallengeUserProgressStateModel>
) {
    var hasVisibleChallenge = false
    challengeStateModelList.forEach { challengeModel ->
        val challenge = challengeModel.challenge
        // This is the mirror of the in-progress filter: only finished challenges pass, and their
        // cards get isFinished set to true while timeLeft is still formatted.
        if (challenge.isFinished) {
            val timeLeft = challenge.timeLeft
            val timeLeftToString = timeLeftToString(timeLeft)
            ChallengePreviewCard(
                challengeType = challengeModel.type,
                targetType = challenge.targetType,
                photo = challengeModel.challenge.photo,
                title = challenge.title,
                currentProgress = challengeModel.current,
                totalProgress = challengeModel.total,
                percentAchieved = challengeModel.percentValue,
                timeLeft = timeLeftToString,
                isFinished = true,
                onClickCard = {
                    navController.navigate(
                        CommunityScreen.ChallengeDetail.route + "/${challenge.id}/${challenge.targetType.ordinal}"
                    )
                }
            )
            hasVisibleChallenge = true
        }
    }
    // This is the same rule as the in-progress display but uses the past-specific empty text, so a
    // list holding only ongoing challenges shows this card.
    if (challengeStateModelList.isEmpty() || !hasVisibleChallenge) CardEmptyState(
        iconId = R.drawable.ic_trophy,
        text = stringResource(id = R.string.challenge_details_past_empty_state_description)
    )
}
