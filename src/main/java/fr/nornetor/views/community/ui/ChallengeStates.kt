/*
 * Composables that the community screens call for each state of a challenge section or list. The
 * Display variants mostly adapt their data and hand it to shared cards: ChallengeDetailScore,
 * ChallengeMemberCard and ChallengeCard. Ranking rows for users, teams and sites differ only in
 * the name shown, whether a picture slot is kept, and how the highlighted row is chosen.
 * UserChallengeCard turns the challenge type into a current and total pair. The routes built here
 * follow the CommunityDetail and ChallengeDetail patterns registered in CommunityDestinations.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.ComponentErrorCard
import fr.nornetor.views.common.ui.IconTextShape
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.timeLeftToString
import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.data.community.CommunityGroupChallenge
import fr.telronex.nornetor.data.community.CommunityGroupChallengeRank
import fr.telronex.nornetor.data.community.CommunityGroupChallengeTeamRank
import fr.telronex.nornetor.data.community.GlobalProgress
import fr.telronex.nornetor.data.community.TeamProgress
import fr.telronex.nornetor.data.community.UserProgress
import fr.telronex.nornetor.data.community.types.CommunityGroupTargetType
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.community.CommunityUserChallengeUserProgressPreviewStateModel
import fr.telronex.nornetor.ui.community.CommunityUserChallengeUserProgressStateModel

/*
 * The states of the challenge screens (details, full ranking) and of the user's challenge lists:
 * each Loading draws placeholders, each Display the loaded data and each Error the error card.
 */

/** Under the challenge photo: its title and what it asks. */
@Composable
fun ChallengeDetailHeaderStateDisplay(type: ChallengeType, challenge: CommunityGroupChallenge) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null title is shown as an empty string, so the text line stays in place.
        Text(
            text = challenge.title ?: "",
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        // This line is derived from the challenge type and the target type, not from
        // challenge.description; ChallengeDetailInfoStateDisplay shows the description instead.
        Text(
            text = getChallengeDescription(type, challenge.targetType),
            color = nornetorColors.primaryDarkGray,
            fontSize = 14.sp
        )
    }
}

@Composable
fun ChallengeDetailHeaderStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    // Unlike the ranking errors, the header and score errors pass the caller's error type and its
    // retry callback.
    ComponentErrorCard(type = errorStateType, modifier = Modifier.padding(8.dp), onClickRetry = onClickRetry)
}

/** The group running the challenge (a tap opens it), its period, participants and description. */
@Composable
fun ChallengeDetailInfoStateDisplay(
    navController: NavController,
    challenge: CommunityGroupChallenge,
    communityGroup: CommunityGroup,
    participants: Long
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = communityGroup.title ?: "",
            modifier = Modifier.clickable {
                // CommunityDestinations registers this pattern with groupId typed as Long, so the
                // id must print as a number to match.
                navController.navigate("${CommunityScreen.CommunityDetail.route}/${communityGroup.id}")
            },
            color = nornetorColors.primaryMainBlue,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            IconTextShape(iconId = R.drawable.ic_ride_duration, label = challenge.periodRange, fontSize = 12.sp)
            // The plural form is chosen from participants.toInt(), while the number shown is the
            // Long's own text, passed as a string argument.
            IconTextShape(
                iconId = R.drawable.ic_community,
                label = pluralStringResource(
                    R.plurals.community_challenge_participant_withCount_android,
                    participants.toInt(),
                    participants.toString()
                ),
                fontSize = 12.sp
            )
        }
        // The description is drawn only when it is non-null and non-empty, so an empty value adds
        // no blank Text or spacing gap.
        challenge.description?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, color = nornetorColors.primaryDarkGray, fontSize = 16.sp)
        }
    }
}

/** The user's score, with a button opening how the score is counted. */
@Composable
fun ChallengeDetailScoreStateDisplay(
    type: ChallengeType,
    targetType: CommunityGroupTargetType,
    current: Long,
    total: Long,
    progressValue: String,
    percentValue: Int,
    communityGroupTitle: String,
    isPrivate: Boolean,
    isFinished: Boolean
) {
    // The dialog flag is remembered in this composable: it survives recomposition and starts false
    // again each time the composable enters the composition.
    var showScoreDialog by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the score all the width the 40.dp info button leaves.
        Box(modifier = Modifier.weight(1f)) {
            ChallengeDetailScore(type, targetType, current, total, progressValue, percentValue, isFinished)
        }
        IconButton(onClick = { showScoreDialog = true }, modifier = Modifier.size(40.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = stringResource(R.string.challenge_score_title),
                tint = nornetorColors.primaryMainBlue
            )
        }
    }
    // The dialog is shown while the flag is true, and its dismiss callback sets it back to false.
    if (showScoreDialog) {
        ChallengeScoreDialog(owner = communityGroupTitle, isPrivate = isPrivate) { showScoreDialog = false }
    }
}

@Composable
fun ChallengeDetailScoreStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    ComponentErrorCard(type = errorStateType, modifier = Modifier.padding(8.dp), onClickRetry = onClickRetry)
}

@Composable
fun ChallengeFullRankingScoreStateLoading() {
    // Same padding as ChallengeFullRankingScoreStateDisplay's Box, so the placeholder sits where
    // the score will appear.
    CardSkeleton(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp), height = 56.dp)
}

@Composable
fun ChallengeFullRankingScoreStateDisplay(
    type: ChallengeType,
    targetType: CommunityGroupTargetType,
    current: Long,
    total: Long,
    progressValue: String,
    percentValue: Int,
    isFinished: Boolean
) {
    Box(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
        // Same score block as the detail screen, but with no info button or score dialog.
        ChallengeDetailScore(type, targetType, current, total, progressValue, percentValue, isFinished)
    }
}

@Composable
fun ChallengeFullRankingScoreStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    ComponentErrorCard(type = errorStateType, modifier = Modifier.padding(8.dp), onClickRetry = onClickRetry)
}

/** One cyclist row: rank, picture, name and score, highlighted for the user. */
@Composable
fun ChallengeDetailTopTenRankingsStateDisplay(rank: CommunityGroupChallengeRank, targetType: CommunityGroupTargetType) {
    // A missing username falls back to the localized unknown-user text. The highlight comes from
    // the rank's own isUserRank flag.
    ChallengeMemberCard(
        rank = rank.rank,
        profilePicture = rank.profilePicture,
        name = rank.username ?: stringResource(R.string.community_challenge_unknownUser),
        distance = getChallengeProgressValue(rank.progressValue, targetType),
        isConnectedUser = rank.isUserRank
    )
}

@Composable
fun ChallengeDetailTopTenRankingsStateLoading() {
    ChallengeMemberCardSkeletonView()
}

@Composable
fun ChallengeDetailTopTenRankingsStateError() {
    // The ranking errors always show ErrorStateType.Unknown with no retry callback, whatever
    // failed.
    ComponentErrorCard(type = ErrorStateType.Unknown(), modifier = Modifier.padding(8.dp))
}

/** One team row, highlighted when it is the user's business unit. */
@Composable
fun ChallengeDetailTeamRankingsStateDisplay(
    rank: CommunityGroupChallengeTeamRank,
    userBusinessUnit: String,
    targetType: CommunityGroupTargetType
) {
    // Team rows keep no picture slot. The highlight is an exact match between the title and
    // userBusinessUnit, so every row with an equal title is highlighted.
    ChallengeMemberCard(
        rank = rank.rank,
        profilePicture = null,
        name = rank.title,
        distance = getChallengeProgressValue(rank.progressValue, targetType),
        isConnectedUser = rank.title == userBusinessUnit,
        hasProfilePicture = false
    )
}

@Composable
fun ChallengeDetailTeamRankingsStateLoading() {
    ChallengeMemberCardSkeletonView()
}

@Composable
fun ChallengeDetailTeamRankingsStateError() {
    ComponentErrorCard(type = ErrorStateType.Unknown(), modifier = Modifier.padding(8.dp))
}

/** One site row, highlighted when it is the user's company site. */
@Composable
fun ChallengeDetailSiteRankingsStateDisplay(
    rank: CommunityGroupChallengeTeamRank,
    userCompanySite: String,
    targetType: CommunityGroupTargetType
) {
    // Same matching rule as the team rows, against userCompanySite.
    ChallengeMemberCard(
        rank = rank.rank,
        profilePicture = null,
        name = rank.title,
        distance = getChallengeProgressValue(rank.progressValue, targetType),
        isConnectedUser = rank.title == userCompanySite,
        hasProfilePicture = false
    )
}

@Composable
fun ChallengeDetailSiteRankingsStateLoading() {
    ChallengeMemberCardSkeletonView()
}

@Composable
fun ChallengeDetailSiteRankingsStateError() {
    ComponentErrorCard(type = ErrorStateType.Unknown(), modifier = Modifier.padding(8.dp))
}

@Composable
fun ChallengeFullRankingStateLoading() {
    ChallengeMemberCardSkeletonView()
}

@Composable
fun ChallengeFullRankingStateDisplay(rank: CommunityGroupChallengeRank, targetType: CommunityGroupTargetType) {
    // The full ranking reuses the top-ten row, so both lists draw a user identically.
    ChallengeDetailTopTenRankingsStateDisplay(rank, targetType)
}

@Composable
fun ChallengeFullRankingStateError() {
    ComponentErrorCard(type = ErrorStateType.Unknown(), modifier = Modifier.padding(8.dp))
}

@Composable
fun LatestChallengesStateLoading() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Always three placeholders, whatever count the loaded list turns out to have.
        repeat(3) {
            ChallengeCardSkeletonView()
        }
    }
}

@Composable
fun LatestUserChallengesStateDisplay(
    navController: NavController,
    items: List<CommunityUserChallengeUserProgressPreviewStateModel>
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // One card per item, in list order; an empty list leaves an empty Column with no
        // placeholder.
        items.forEach {
            UserChallengeCard(navController, it.type, it.challenge, it.communityGroupPhotoPath, it.userProgress, it.teamProgress, it.globalProgress)
        }
    }
}

@Composable
fun LatestChallengesStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    ComponentErrorCard(type = errorStateType, modifier = Modifier.padding(8.dp), onClickRetry = onClickRetry)
}

@Composable
fun FullChallengesStateLoading() {
    ChallengeCardSkeletonView()
}

@Composable
fun FullUserChallengesStateDisplay(navController: NavController, model: CommunityUserChallengeUserProgressStateModel) {
    UserChallengeCard(navController, model.type, model.challenge, model.communityGroupPhotoPath, model.userProgress, model.teamProgress, model.globalProgress)
}

@Composable
fun FullChallengesStateError(errorStateType: ErrorStateType, onClickRetry: () -> Unit) {
    ComponentErrorCard(type = errorStateType, modifier = Modifier.padding(8.dp), onClickRetry = onClickRetry)
}

/**
 * One of the user's challenges, in any group: the rank (or the group's progress for a global
 * challenge) over the participants (or the goal), the time left, and a tap opens its details.
 */
@Composable
private fun UserChallengeCard(
    navController: NavController,
    type: ChallengeType,
    challenge: CommunityGroupChallenge,
    photo: String?,
    userProgress: UserProgress,
    teamProgress: TeamProgress?,
    globalProgress: GlobalProgress?
) {
    // Individual uses the user's rank. Team uses the team's rank, or 0 without teamProgress.
    // Global uses the group's progress, or 0 without globalProgress.
    val current = when (type) {
        ChallengeType.Individual -> userProgress.rank.toLong()
        ChallengeType.Team -> teamProgress?.rank?.toLong() ?: 0
        ChallengeType.Global -> globalProgress?.groupProgress?.toLong() ?: 0
    }
    // Paired with current: the participant count, the team count or the goal, with 0 when the
    // progress object is null.
    val total = when (type) {
        ChallengeType.Individual -> userProgress.nbOfParticipants
        ChallengeType.Team -> teamProgress?.nbOfTeams?.toLong() ?: 0
        ChallengeType.Global -> globalProgress?.goal?.toLong() ?: 0
    }
    // percentAchieved is computed only for Global challenges with a positive total, using Long
    // integer division; 250 of 1000 gives 25 and 999 of 1000 gives 99. Any other case passes -1.
    // The route sends targetType.ordinal as the second segment, which ChallengeDetail reads as a
    // string, so reordering CommunityGroupTargetType's constants changes the value sent.
    ChallengeCard(
        type = challenge.targetType,
        logo = photo,
        name = challenge.periodRange,
        title = challenge.title,
        description = challenge.description,
        ranking = getChallengePreviewRanking(type, challenge.targetType, current, total),
        timeLeft = timeLeftToString(challenge.timeLeft),
        percentAchieved = if (type == ChallengeType.Global && total > 0) (current * 100 / total).toInt() else -1,
        isFinished = challenge.isFinished,
        onClickCard = {
            navController.navigate(CommunityScreen.ChallengeDetail.route + "/${challenge.id}/${challenge.targetType.ordinal}")
        }
    )
}
