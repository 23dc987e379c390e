/*
 * Draws the Jetpack Compose views for community challenges: a list card, a score badge for the
 * detail page, a compact preview card, loading skeletons, and the helpers that pick colors and
 * build their text. Each view reads only its parameters and has no state of its own. The callers'
 * values go through the text helpers, which read string and plural resources, `LocaleUnits` and
 * `Distances`. The helpers are `@Composable` because they read resources and theme colors, so they
 * can only be called during composition. One rule holds in the detail badge and the preview card:
 * a Global challenge with a positive `totalProgress` gets a green progress bar, and every other
 * case shows rank or amount text.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.IconTextShape
import fr.nornetor.views.common.ui.ProgressIndicator
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.types.CommunityGroupTargetType
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.LocaleUnits

/**
 * Component: card to present a challenge in the challenges list
 *
 * @param type type of the challenge
 * @param logo logo path of the challenge, appended to the photo server url
 * @param name name of the challenge
 * @param title title of the challenge
 * @param description description of the challenge
 * @param ranking user ranking of the challenge
 * @param timeLeft time left before challenge end
 * @param percentAchieved percent of challenge achieved
 * @param onClickCard action to perform on card click
 * @param isFinished is challenge finished
 */
@Composable
fun ChallengeCard(
    type: CommunityGroupTargetType,
    logo: String?,
    name: String,
    title: String?,
    description: String?,
    ranking: String,
    timeLeft: String,
    percentAchieved: Int = -1,
    isFinished: Boolean = false,
    onClickCard: () -> Unit,
) {
    // Both the border and the background use the same 10dp rounded shape, so the fill stays inside
    // the outline. With `indication = null`, a tap runs `onClickCard` without any ripple or
    // pressed state.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = nornetorColors.primaryLightGray,
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = if (isFinished) nornetorColors.primaryVeryLightGray else nornetorColors.primaryWhite,
                shape = RoundedCornerShape(10.dp)
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onClickCard
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 24dp inner padding is what the other offsets in this card are measured from, such as
        // the 56dp indent of the "finished" line.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The image address is the photo server URL with `logo` appended as a plain
                // string. No separator is added, so `logo` must already fit directly after that
                // URL.
                val photoServerUrl = getPhotoServerUrl(LocalContext.current)
                // A null or empty `logo` gives a null model, so no image request is built and the
                // empty-state drawable is shown instead. Crossfade only applies when a real image
                // loads.
                val imageRequest = if(logo.isNullOrEmpty()) null else ImageRequest.Builder(
                    LocalContext.current
                )
                    .data("$photoServerUrl$logo")
                    .crossfade(true)
                    .build()
                // The border is drawn before `clip`, so it follows the 40dp circle. The white
                // background after `clip` fills the circle behind logos that have transparent
                // parts.
                AsyncImage(
                    modifier = Modifier
                        .size(40.dp)
                        .border(BorderStroke(1.dp, nornetorColors.primaryLightGray), CircleShape)
                        .clip(CircleShape)
                        .background(nornetorColors.primaryWhiteGlobal),
                    model = imageRequest,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(id = R.drawable.ic_community_empty_state),
                    error = painterResource(id = R.drawable.ic_community_empty_state)
                )
                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title is shown as an empty string rather than skipped, so the column
                    // keeps the same structure. Long titles stop at two lines with an ellipsis.
                    Text(
                        modifier = Modifier.wrapContentHeight(),
                        text = title ?: "",
                        color = nornetorColors.primaryVeryDarkGray,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // `name` is non-null, so this check only skips an empty name, and the title
                    // then sits alone beside the logo.
                    if (!name.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text = name,
                            color = nornetorColors.primaryMediumGray,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            if (isFinished) {
                // The 56dp start padding is the 40dp logo plus its 16dp gap, so the "finished"
                // label lines up under the title column and not under the logo.
                Text(
                    modifier = Modifier
                        .padding(start = 56.dp, top = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = stringResource(id = R.string.community_challenge_finish),
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 12.sp,
                )
            }
            // A null or empty description adds no text and no 8dp vertical padding, so the badge
            // row sits closer to the header.
            if (!description.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    text = description,
                    color = nornetorColors.primaryDarkGray,
                    fontSize = 16.sp,
                )
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The ranking badge is always shown. When finished, its icon, label and background
                // all turn gray instead of blue.
                IconTextShape(
                    iconId = R.drawable.ic_challenge_rank,
                    label = ranking,
                    iconTintColor = if (isFinished) nornetorColors.primaryMediumGray else nornetorColors.primaryMainBlue,
                    labelColor = if (isFinished) nornetorColors.primaryMediumGray else nornetorColors.primaryMainBlue,
                    backgroundColor = if (isFinished) nornetorColors.primaryLightGray else nornetorColors.primaryVeryLightBlue
                )
                // The spacer sits inside this branch with the time badge, so a finished challenge
                // shows the ranking badge alone with no gap after it.
                if (!isFinished) {
                    Spacer(modifier = Modifier.width(16.dp))
                    IconTextShape(
                        iconId = R.drawable.ic_ride_duration,
                        label = timeLeft,
                        iconTintColor = nornetorColors.primaryMainBlue,
                        labelColor = nornetorColors.primaryVeryDarkGray,
                    )
                }
            }
            // The default of -1 means "no progress to show". Any value from 0 up draws the bar, so
            // 0 gives an empty bar rather than no bar. The bar's color comes from the target type
            // through `challengeProgressColor`.
            if (percentAchieved >= 0) {
                ProgressIndicator(
                    modifier = Modifier.padding(top = 12.dp),
                    percentValue = percentAchieved,
                    progessColor = challengeProgressColor(type),
                    backgroundColor = if (isFinished) nornetorColors.primaryWhite else nornetorColors.primaryVeryLightGray
                )
            }
        }
    }
}

/**
 * Component: Show badge with progress for a challenge in challenge detail page
 *
 * @param challengeType type of the challenge
 * @param targetType challenge target type
 * @param currentProgress how much the cyclist has achieved
 * @param totalProgress challenge target
 * @param progressValue position in challenge group
 * @param percentAchieved percent of challenge achieved
 * @param isFinished is challenge finished
 */
@Composable
fun ChallengeDetailScore(
    challengeType: ChallengeType,
    targetType: CommunityGroupTargetType,
    currentProgress: Long,
    totalProgress: Long,
    progressValue: String,
    percentAchieved: Int,
    isFinished: Boolean,
) {
    // The background color uses the same test as the branch below, green for a Global challenge
    // with a positive target and yellow otherwise. Both places must change together, or the colors
    // will not match the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = if (challengeType == ChallengeType.Global && totalProgress > 0) {
                    nornetorColors.secondaryScoreBackgroundGreen
                } else {
                    nornetorColors.secondaryScoreBackgroundYellow
                },
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center

    ) {
        // Only here is `totalProgress` a target amount. In the other branch it is either a
        // participant count or zero.
        if (challengeType == ChallengeType.Global && totalProgress > 0) {
            // The 8dp spacing separates the progress text row from the bar below it.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The current amount and the total use the same formatter, so both share one
                    // unit. For example, with `CYCLING_DAYS`, current 3 and total 10 this shows "3
                    // <days>" then "/ 10 <days>", each with its own plural form.
                    Text(
                        text = getChallengeDetailGlobalProgress(targetType, currentProgress),
                        color = nornetorColors.secondaryStatsGreen,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = "/ ${getChallengeDetailGlobalProgress(targetType, totalProgress)}",
                        color = nornetorColors.primaryMediumGrayGlobal,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (isFinished) {
                        // The weighted spacer takes all the free width left in the row, which
                        // pushes the "finished" label to the far end.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = stringResource(id = R.string.community_challenge_finish),
                            color = nornetorColors.primaryMediumGray,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                // The bar shows `percentAchieved` exactly as given by the caller. It is not worked
                // out from `currentProgress` and `totalProgress`, so the two can disagree.
                ProgressIndicator(
                    percentValue = percentAchieved,
                    progessColor = nornetorColors.primaryMediumGreen,
                    backgroundColor = nornetorColors.secondaryProgressBarBackground
                )
            }
        } else {
            // This branch covers Individual and Team challenges, and Global ones without a
            // positive target. It shows a trophy, then either a rank or a plain amount.
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The trophy is tinted yellow to match the yellow background chosen above for this
                // branch.
                Image(
                    painterResource(R.drawable.ic_trophy),
                    null,
                    Modifier.size(20.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(nornetorColors.secondaryStatsYellow)
                )
                // With a positive `totalProgress`, the values are read as a rank over a
                // participant count. For example, 3 and 12 in a Team challenge give "3ᵉ / 12
                // <teams>". Otherwise `currentProgress` is shown as an amount of days or distance.
                if (totalProgress > 0) {
                    Text(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        text = getChallengeDetailScoreDescription(challengeType, currentProgress, totalProgress),
                        color = nornetorColors.primaryDarkGray,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The extra value goes in parentheses after the rank only when it is
                    // non-empty. For example, "abc" shows as "(abc)", and an empty string adds
                    // nothing.
                    if ( progressValue.isNotEmpty() ) {
                        Text(
                            text = "($progressValue)",
                            color = nornetorColors.primaryDarkGray,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }

                } else {
                    // With no positive total, a Global challenge with no target and an Individual
                    // or Team challenge with a zero count both fall here and show the raw amount.
                    Text(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        text = getChallengeDetailGlobalProgress(targetType, currentProgress),
                        color = nornetorColors.primaryDarkGray,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                if (isFinished) {
                    // As in the Global branch, the weighted spacer pushes "finished" to the end of
                    // the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = stringResource(id = R.string.community_challenge_finish),
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Component: card to present a challenge as a preview.
 *
 * @param challengeType type of the challenge
 * @param targetType challenge target type
 * @param photo logo of the challenge
 * @param title title of the challenge
 * @param currentProgress how much the cyclist has achieved
 * @param totalProgress challenge target
 * @param timeLeft time left before challenge end
 * @param percentAchieved percent of challenge achieved
 * @param onClickCard action to perform on card click
 * @param isFinished is challenge finished
 */
@Composable
fun ChallengePreviewCard(
    challengeType: ChallengeType,
    targetType: CommunityGroupTargetType,
    photo: String?,
    title: String?,
    currentProgress: Long,
    totalProgress: Long,
    percentAchieved: Int,
    timeLeft: String,
    isFinished: Boolean = false,
    onClickCard: () -> Unit,
) {
    // The whole row is the tap target, again with no ripple. The 16dp spacing sits between the
    // image and the text column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onClickCard
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The photo address is built the same way as in `ChallengeCard`, and an empty `photo`
        // again gives a null model.
        val photoServerUrl = getPhotoServerUrl(LocalContext.current)
        val imageRequest = if(photo.isNullOrEmpty()) null else ImageRequest.Builder(
            LocalContext.current
        )
            .data("$photoServerUrl$photo")
            .crossfade(true)
            .build()
        // The placeholder and error banner are picked per target type by
        // `getChallengePreviewBannerImage`, so a challenge with no photo still shows an image that
        // fits its type.
        AsyncImage(
            modifier = Modifier
                .size(88.dp)
                .clip(RoundedCornerShape(8.dp)),
            model = imageRequest,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(id = getChallengePreviewBannerImage(targetType)),
            error = painterResource(id = getChallengePreviewBannerImage(targetType)),
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is kept to one line here, against two in `ChallengeCard`, to fit the
            // 88dp-high row.
            Text(
                text = title ?: "",
                color = nornetorColors.primaryVeryDarkGray,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The text is chosen from the challenge and target types, not passed in by the caller,
            // so every preview of the same kind shows the same line.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                text = getChallengeDescription(challengeType, targetType),
                color = nornetorColors.primaryDarkGray,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This text can be an empty string when both progress values are zero. The row is
                // still drawn so that `timeLeft` stays visible.
                Text(
                    text = getChallengePreviewRanking(challengeType, targetType, currentProgress, totalProgress),
                    color = nornetorColors.primaryMainBlue,
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp,
                )
                // The weighted spacer pushes the time or the check badge to the right edge
                // whatever the ranking text's width.
                Spacer(modifier = Modifier.weight(1f))
                // In both cases the label is `timeLeft`. When finished, the caller has to pass the
                // text to show next to the check icon in that same parameter.
                if (!isFinished) {
                    Text(
                        text = timeLeft,
                        color = nornetorColors.primaryMediumGray,
                        fontSize = 12.sp,
                    )
                } else {
                    IconTextShape(
                        iconId = R.drawable.ic_check,
                        label = timeLeft,
                        iconSize = 8.dp,
                        fontSize = 12.sp,
                        iconTintColor = nornetorColors.primaryMediumGray,
                        labelColor = nornetorColors.primaryMediumGray,
                    )
                }
            }
            // The bar appears only under the same Global-with-positive-target rule as
            // `ChallengeDetailScore`, and uses the same green colors.
            if (challengeType == ChallengeType.Global && totalProgress > 0) {
                ProgressIndicator(
                    modifier = Modifier.padding(top = 8.dp),
                    percentValue = percentAchieved,
                    progessColor = nornetorColors.primaryMediumGreen,
                    backgroundColor = nornetorColors.secondaryProgressBarBackground
                )
            }
        }
    }
}

/**
 * Component: card to present a challenge loading placeholder
 */
@Composable
fun ChallengeCardSkeletonView() {
    // A fixed 275dp height stands in for a full `ChallengeCard` while data loads.
    CardSkeleton(height = 275.dp)
}

/**
 * Component: card to present a challenge loading placeholder
 */
@Composable
fun ChallengePreviewCardSkeletonView() {
    // The 88dp height matches the preview card's 88dp image, so the list does not jump when real
    // previews replace the skeletons.
    CardSkeleton(height = 88.dp)
}

/**
 * Return color for challenge card progress
 */
@Composable
fun challengeProgressColor(type: CommunityGroupTargetType): Color {
    // This `when` has no `else`, so the compiler makes it list every target type. A new constant
    // cannot be added without choosing its color here.
    return when (type) {
        CommunityGroupTargetType.CYCLING_DAYS -> nornetorColors.secondaryChallengesPink
        CommunityGroupTargetType.TRAVELED_DISTANCE -> nornetorColors.secondaryChallengesPurple
        CommunityGroupTargetType.NO_TARGET -> nornetorColors.primaryMainBlue
    }
}

/**
 * Return the description text matching the challenge type and target, in metric or imperial units
 */
@Composable
fun getChallengeDescription(challengeType: ChallengeType, targetType: CommunityGroupTargetType): String {
    // The first split is by challenge type into individual, team and collective wording. Inside
    // each, `TRAVELED_DISTANCE` and the `else` case (such as `NO_TARGET`) get the same distance
    // text, and only `CYCLING_DAYS` gets day-streak text.
    return when (challengeType) {
        ChallengeType.Individual -> {
            when (targetType) {
                CommunityGroupTargetType.TRAVELED_DISTANCE -> stringResource(
                    id = if (!LocaleUnits.isMetric()) {
                        R.string.community_challenge_traveledDistance_imperialDescriptionIndividual
                    } else {
                        R.string.community_challenge_traveledDistance_descriptionIndividual
                    }
                )
                CommunityGroupTargetType.CYCLING_DAYS -> stringResource(id = R.string.community_challenge_dayStreak_descriptionIndividual)
                else -> stringResource(
                    id = if (!LocaleUnits.isMetric()) {
                        R.string.community_challenge_traveledDistance_imperialDescriptionIndividual
                    } else {
                        R.string.community_challenge_traveledDistance_descriptionIndividual
                    }
                )
            }
        }
        ChallengeType.Team -> {
            when (targetType) {
                CommunityGroupTargetType.TRAVELED_DISTANCE -> stringResource(
                    id = if (!LocaleUnits.isMetric()) {
                        R.string.community_challenge_traveledDistance_imperialDescriptionTeam
                    } else {
                        R.string.community_challenge_traveledDistance_descriptionTeam
                    }
                )
                CommunityGroupTargetType.CYCLING_DAYS -> stringResource(id = R.string.community_challenge_dayStreak_descriptionTeam)
                else -> stringResource(
                    id = if (!LocaleUnits.isMetric()) {
                        R.string.community_challenge_traveledDistance_imperialDescriptionTeam
                    } else {
                        R.string.community_challenge_traveledDistance_descriptionTeam
                    }
                )
            }
        }
        ChallengeType.Global -> {
            when (targetType) {
                CommunityGroupTargetType.TRAVELED_DISTANCE -> stringResource(
                    id = if (!LocaleUnits.isMetric()) {
                        R.string.community_challenge_traveledDistance_imperialDescriptionCollective
                    } else {
                        R.string.community_challenge_traveledDistance_descriptionCollective
                    }
                )
                CommunityGroupTargetType.CYCLING_DAYS -> stringResource(id = R.string.community_challenge_dayStreak_descriptionCollective)
                else -> stringResource(
                    id = if (!LocaleUnits.isMetric()) {
                        R.string.community_challenge_traveledDistance_imperialDescriptionCollective
                    } else {
                        R.string.community_challenge_traveledDistance_descriptionCollective
                    }
                )
            }
        }
    }
}

/**
 * Return the ranking text of a challenge preview: position among participants for individual and
 * team challenges, progress against the target for global ones. Empty when there is no progress at all.
 */
@Composable
fun getChallengePreviewRanking(
    challengeType: ChallengeType,
    targetType: CommunityGroupTargetType,
    currentProgress: Long,
    totalProgress: Long,
): String {
    // The text is empty only when both values are zero. If just one is zero it still formats, so
    // an Individual challenge with 0 and 5 gives "0ᵉ / 5 <cyclists>".
    return if (currentProgress == 0L && totalProgress == 0L) {
        ""
    } else {
        when (challengeType) {
            ChallengeType.Individual -> {
                // `currentProgress` is the rank and `totalProgress` is the number of participants.
                // The "ᵉ" suffix is fixed whatever the language. `toInt()` gives the count that
                // picks the plural form, while the full Long is passed as the format argument.
                String.format(
                    "%dᵉ / %s",
                    currentProgress,
                    pluralStringResource(
                        R.plurals.community_cyclist_android,
                        totalProgress.toInt(),
                        totalProgress
                    )
                )
            }
            // Same layout as the Individual branch, but the plural names teams instead of
            // cyclists.
            ChallengeType.Team -> {
                String.format(
                    "%dᵉ / %s",
                    currentProgress,
                    pluralStringResource(
                        R.plurals.community_team_android,
                        totalProgress.toInt(),
                        totalProgress
                    )
                )
            }
            ChallengeType.Global -> {
                // This `return` leaves the function directly with the branch value, which gives
                // the same result as letting the `when` produce it.
                return if (targetType == CommunityGroupTargetType.CYCLING_DAYS) {
                    // With a day target, the plural follows the total. For example, current 3 and
                    // total 10 give "3 / 10 <days>".
                    if (totalProgress > 0) {
                        String.format(
                            "%d / %d %s",
                            currentProgress,
                            totalProgress,
                            pluralStringResource(
                                R.plurals.common_day_android,
                                totalProgress.toInt()
                            )
                        )
                    } else {
                        // With no target, only the current count is shown, and the plural follows
                        // it. For example, 1 gives "1 <day>".
                        String.format(
                            "%d %s",
                            currentProgress,
                            pluralStringResource(
                                R.plurals.common_day_android,
                                currentProgress.toInt()
                            )
                        )
                    }
                } else {
                    if (totalProgress > 0) {
                        // The current distance uses only the value part from `getValueUnit`, and
                        // the total is fully formatted. The output is "<current value> /
                        // <formatted total>".
                        val currentProgressValueUnit = Distances.getValueUnit(currentProgress, wholeNumber = true)
                        val totalProgressFormatted = Distances.format(totalProgress, wholeNumber = true)
                        String.format("%s / %s", currentProgressValueUnit.value, totalProgressFormatted)
                    } else {
                        // A distance challenge with no target shows only the formatted
                        // whole-number current distance.
                        Distances.format(currentProgress, wholeNumber = true)
                    }
                }
            }
        }
    }
}

/**
 * Return the progress as a number of days or as a formatted distance, depending on the target type
 */
@Composable
fun getChallengeDetailGlobalProgress(targetType: CommunityGroupTargetType, currentProgress: Long): String {
    // A day target gives the count followed by its plural noun, chosen by the same value. For
    // example, 5 gives "5 <days>".
    return if (targetType == CommunityGroupTargetType.CYCLING_DAYS) {
        String.format(
            "%d %s",
            currentProgress,
            pluralStringResource(
                R.plurals.common_day_android,
                currentProgress.toInt()
            )
        )
    } else {
        // Any target other than `CYCLING_DAYS`, `NO_TARGET` included, is treated as a distance and
        // formatted as a whole number.
        Distances.format(currentProgress, wholeNumber = true)
    }
}

/**
 * The rank line of an individual or team score: the rank over the number of cyclists, or of teams
 * for a team challenge, e.g. "3ᵉ / 12 cyclists".
 */
@Composable
fun getChallengeDetailScoreDescription(
    challengeType: ChallengeType,
    currentProgress: Long,
    totalProgress: Long,
): String = String.format(
    "%dᵉ / %s",
    currentProgress,
    pluralStringResource(
        if (challengeType == ChallengeType.Team) R.plurals.community_team_android else R.plurals.community_cyclist_android,
        totalProgress.toInt(),
        totalProgress
    )
)
