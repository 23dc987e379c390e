/*
 * Renders the home tab of a community detail screen, one group of composables per section: monthly
 * statistics, top cyclists, news and in-progress challenges. Each section has a loading variant
 * that shows a skeleton, a display variant that maps loaded data into cards and, for every section
 * here, an error variant. The caller chooses which variant to invoke for each section. Every error
 * variant draws the same ComponentErrorCard with 8dp padding and passes the retry callback through
 * unchanged.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.CardEmptyState
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.PeriodType
import fr.nornetor.views.common.ui.timeLeftToString
import fr.telronex.nornetor.data.community.CommunityGroupActivity
import fr.telronex.nornetor.data.community.Jersey
import fr.telronex.nornetor.data.community.publicationDateString
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressPreviewStateModel
import fr.telronex.nornetor.ui.community.CommunityGroupNewsPreviewStateModel

@Composable
internal fun CommunityDetailTabHomeMonthlyStatisticsStateLoading() {
    CommunityMonthlyStatisticsCardSkeletonView()
}

@Composable
internal fun CommunityDetailTabHomeMonthlyStatisticsStateError(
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
internal fun CommunityDetailTabHomeMonthlyStatisticsStateDisplay(
    periodType: PeriodType,
    totalPeriodActivities: CommunityGroupActivity,
    communityGroupActivities: List<CommunityGroupActivity>
) {
    CommunityCurrentMonthlyStatisticsCard(
        periodType = periodType,
        totalPeriodActivities = totalPeriodActivities,
        communityGroupActivities = communityGroupActivities
    )
}

@Composable
internal fun CommunityDetailTabHomeTopCyclistsStateLoading() {
    CommunityDetailTopsCyclistsCardSkeletonView()
}

@Composable
internal fun CommunityDetailTabHomeTopCyclistsStateError(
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
internal fun CommunityDetailTabHomeTopCyclistsStateDisplay(
    holdJerseys: List<Jersey>
) {
    // Sorting by the enum ordinal orders jerseys by the declaration order of their type, whatever
    // order they arrive in. sortedBy is stable, so jerseys of the same type keep their incoming
    // order.
    val jerseys = holdJerseys.sortedBy { it.jerseyType.ordinal }
    // horizontalScroll comes before padding, so the 24dp side inset sits inside the scrolled
    // content and scrolls away with the cards instead of staying fixed at the row edges.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        jerseys.forEach { jersey ->
            DetailTopCyclistsCard(
                jerseyType = jersey.jerseyType,
                userName = jersey.user.username,
                progressValue = jersey.progressValue
            )
        }
    }
}

@Composable
internal fun CommunityDetailTabHomeNewsStateLoading() {
    CommunityNewsCardSkeletonView()
}

@Composable
internal fun CommunityDetailTabHomeNewsStateError(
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
internal fun CommunityDetailTabHomeNewsStateDisplay(
    communityName: String?,
    newsList: List<CommunityGroupNewsPreviewStateModel>
) {
    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp)
    ) {
        // An empty list shows a single empty-state card in place of news cards.
        if (newsList.isEmpty()) {
            CardEmptyState(
                iconId = R.drawable.ic_news,
                text = stringResource(id = R.string.news_empty_state_description)
            )
        } else {
            newsList.forEach { previewModel ->
                val linkUrl = previewModel.communityGroupNews.linkUrl ?: ""
                val linkLabel = previewModel.communityGroupNews.linkLabel ?: linkUrl

                // The "URL" annotation spans exactly the appended label, and pop() closes it so
                // nothing appended later would be covered.
                val annotatedLink = buildAnnotatedString {
                    pushStringAnnotation(
                        tag = "URL",
                        annotation = linkUrl
                    )
                    append(linkLabel)
                    pop()
                }

                DetailNewsCard(
                    communityLogo = previewModel.communityGroupPhotoPath,
                    communityName = communityName,
                    date = previewModel.communityGroupNews.publicationDateString() ?: "",
                    text = previewModel.communityGroupNews.text ?: "",
                    illustration = previewModel.communityGroupNews.photo?.url,
                    externalLink = if (previewModel.communityGroupNews.linkUrl == null) null else annotatedLink
                )
            }
        }
    }
}

@Composable
internal fun CommunityDetailTabHomeChallengeInProgressStateLoading() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Three skeletons match the three-card limit that the display variant applies.
        repeat(3) {
            ChallengePreviewCardSkeletonView()
        }
    }
}

@Composable
internal fun CommunityDetailTabHomeChallengeInProgressStateDisplay(
    navController: NavController,
    challengeStateModelList: List<CommunityGroupChallengeUserProgressPreviewStateModel>
) {
    // size counts the remaining card slots, and only unfinished challenges use one. For example,
    // in [finished, open, open, finished, open, open] items two, three and five are drawn and size
    // drops from 3 to 0. The sixth item is skipped because iteration continues but nothing more is
    // drawn.
    var size = 3
    challengeStateModelList.forEach { previewModel ->
        val challenge = previewModel.challenge
        if (size > 0 && !challenge.isFinished) {
            ChallengePreviewCard(
                challengeType = previewModel.type,
                targetType = challenge.targetType,
                photo = challenge.photo,
                title = challenge.title,
                currentProgress = previewModel.current,
                totalProgress = previewModel.total,
                percentAchieved = previewModel.percentValue,
                timeLeft = timeLeftToString(challenge.timeLeft),
                isFinished = challenge.isFinished,
                onClickCard = {
                    navController.navigate(route = CommunityScreen.ChallengeDetail.route + "/${challenge.id}" + "/${challenge.targetType.ordinal}")
                }
            )
            size -= 1
        }
    }
    // size still being 3 means no card was drawn, which covers a list made only of finished
    // challenges. For example, two finished challenges leave size at 3 and show the empty state.
    if (challengeStateModelList.isEmpty() || size == 3) {
        CardEmptyState(
            iconId = R.drawable.ic_trophy,
            text = stringResource(id = R.string.challenge_details_ongoing_empty_state_description)
        )
    }
}

@Composable
internal fun CommunityDetailTabHomeChallengeInProgressStateError(
    errorStateType: ErrorStateType,
    onClickRetry: () -> Unit
) {
    ComponentErrorCard(
        type = errorStateType,
        modifier = Modifier.padding(8.dp),
        onClickRetry = onClickRetry
    )
}
