/*
 * Builds the community leaderboard UI for each jersey type. It provides a summary card with a
 * name, a progress value and the jersey's description, an individual ranking list, and a team
 * ranking list. Both lists draw each row through TopMemberCard, which chooses the corner rounding,
 * divider style and background from the row's index, the row count, the current-user flag and the
 * jersey flag. Small mapping functions turn a JerseyType into colors, drawables, titles and
 * formatted values, and fall back to neutral colors, an empty string or "?" for any other type.
 * The skeleton views are fixed-height placeholders.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.ComponentCardAvatar
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.community.Jersey
import fr.telronex.nornetor.data.community.TeamJersey
import fr.telronex.nornetor.data.community.types.JerseyType
import fr.telronex.nornetor.units.Distances

/**
 * Draws a rounded box whose fill, border and tinted shine image all come from jerseyType. Inside
 * it are the jersey icon, the name followed by its progress value in parentheses, and the jersey
 * description in the jersey's text color. For an unmapped type the box is light gray with a gray
 * border, and the texts show "(?)" and "?".
 */
@Composable
fun DetailTopCyclistsCard(
    jerseyType: JerseyType,
    userName: String,
    progressValue: Double
) {
    // The background is applied before the border, so the 1dp border is drawn over the fill. Both
    // use the same 10dp shape, so the edges line up.
    Box(
        modifier = Modifier
            .background(getBackgroundColor(jerseyType), RoundedCornerShape(10.dp))
            .border(1.dp, getBorderColor(jerseyType), RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Shine decoration in the top end corner, tinted with the border color
        Image(
            painter = painterResource(id = R.drawable.ic_half_shine),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .height(33.dp)
                .padding(top = 10.dp, end = 3.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(getBorderColor(jerseyType))
        )

        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = getJerseyImage(jerseyType)),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = userName,
                            color = nornetorColors.primaryVeryDarkGrayGlobal,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // getProgressValueText wraps the value in parentheses. For
                        // CONSECUTIVE_DAYS_COUNT, 4.7 is truncated to 4 and shown as "(" plus the
                        // plural text for 4 plus ")".
                        Text(
                            text = getProgressValueText(jerseyType, progressValue),
                            color = nornetorColors.primaryVeryDarkGrayGlobal,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }

                    Text(
                        text = getDescriptionText(jerseyType),
                        color = getDescriptionColor(jerseyType),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Shows a title chosen by jersey type, a fixed subtitle, and then one TopMemberCard per entry of
 * getFullPodiumRanks. When the current user ranks below third, the user's own row is appended
 * after the given ranks.
 */
@Composable
fun CommunityPodiumRanksCard(
    jerseyType: JerseyType,
    ranks: List<Jersey>,
    userRank: Jersey?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = getTitleText(jerseyType),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(R.string.community_top_range),
                color = nornetorColors.primaryMediumGray,
                fontSize = 16.sp
            )
        }
        // End header

        // Ranks cards
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Get ranks and add the user rank if it is outside the podium
            val fullPodiumRanks = getFullPodiumRanks(ranks, jersey = userRank)

            // One card per rank
            for ((index, jersey) in fullPodiumRanks.withIndex()) {
                // When a row has no rank, its rank falls back to its 1-based position.
                // indexMaxPodium comes from the unextended list and indexMaxList from the extended
                // one. They differ by one only when the user row was appended, and TopMemberCard
                // uses that gap to draw a dashed separator. For example, 3 ranks plus the user at
                // rank 12 give indexMaxPodium 2 and indexMaxList 3, so row 3 gets the dash.
                TopMemberCard(
                    jerseyType = jerseyType,
                    rank = jersey.rank ?: (index + 1),
                    indexList = index,
                    indexMaxPodium = ranks.size - 1,
                    indexMaxList = fullPodiumRanks.size - 1,
                    profilePicture = jersey.user.profilePicture,
                    name = jersey.user.username,
                    progressValue = getTopsProgressValueText(jerseyType, jersey.progressValue),
                    hasJersey = jersey.hasJersey,
                    isUser = (jersey.user.id == userRank?.user?.id)
                )
            }

        } // End ranks cards
    }
}


/**
 * The team version of the ranking list. No row is appended, no avatars are shown, and only the
 * first row carries the jersey. The current team's row is matched by comparing ids with userRank.
 */
@Composable
fun CommunityTeamRanksCard(
    jerseyType: JerseyType,
    ranks: List<TeamJersey>,
    userRank: TeamJersey?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.community_top_team_distance),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.community_top_range),
                color = nornetorColors.primaryMediumGray,
                fontSize = 16.sp
            )
        }
        // End header

        // Ranks cards
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One card per team rank
            for ((index, jersey) in ranks.withIndex()) {
                // indexMaxPodium equals indexMaxList here. TopMemberCard draws the dash only when
                // indexList > indexMaxPodium, so team rows never get the dashed divider. They get
                // a plain divider only when rank > 1.
                TopMemberCard(
                    jerseyType = jerseyType,
                    rank = jersey.rank ?: (index + 1),
                    indexList = index,
                    indexMaxPodium = ranks.size - 1,
                    indexMaxList = ranks.size - 1,
                    profilePicture = null,
                    name = jersey.title,
                    progressValue = getTopsProgressValueText(jerseyType, jersey.progressValue),
                    hasJersey = (index == 0),
                    isUser = (jersey.id == userRank?.id),
                    hasProfilePicture = false
                )
            }
        } // End ranks cards
    }
}

/**
 * Renders one 56dp ranking row. The row is clipped to corners that depend on its position, and its
 * background depends on the jersey and user flags. A divider is drawn at the top, followed by a
 * line holding the rank, an optional avatar, the name with an optional jersey icon, and the
 * right-aligned value.
 */
@Composable
fun TopMemberCard(
    jerseyType: JerseyType,
    rank: Int,
    indexList: Int,
    indexMaxPodium: Int,
    indexMaxList: Int,
    profilePicture: String?,
    name: String,
    progressValue: String,
    hasJersey: Boolean = false,
    isUser: Boolean = false,
    hasProfilePicture: Boolean = true
) {
    val isFirst = indexList == 0
    val isLast = indexList == indexMaxList
    // getCorners tests isFirst first. A list with a single row therefore rounds only its top
    // corners, even though that row is also the last.
    val corners = getCorners(isFirst, isLast)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(corners)
            .background(getBackgroundColor(jerseyType, isUser, hasJersey)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dashed divider marks an appended user row. It needs all three conditions: the row is
        // the user's, it is the last row, and its index lies beyond the podium entries.
        val hasDash = (isUser && isLast && indexList > indexMaxPodium)

        if (hasDash) {
            DashedDivider()
        } else if (rank > 1) {
            PlainDivider()
        }

        // The rank, name and value take weights 0.15, 0.55 and 0.3, which sum to 1. The avatar has
        // no weight, so it is measured first, and the weighted children share the width that
        // remains.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Rank
            Text(
                text = rank.toString(),
                modifier = Modifier.weight(0.15f),
                color = nornetorColors.primaryDarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            // Avatar (team tops don't have)
            if (hasProfilePicture)
                // This is only shown when hasProfilePicture is true. The team list turns it off,
                // so team rows start with the name right after the rank.
                ComponentCardAvatar(
                    Modifier.padding(horizontal = 8.dp),
                    photo = profilePicture,
                    username = name
                )

            // Name (+ icon)
            Row(
                modifier = Modifier.weight(0.55f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Name
                Text(
                    text = name,
                    color = nornetorColors.primaryVeryDarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Jersey
                if (hasJersey) {
                    // The small jersey icon sits 8dp after the name. Because the name is capped at
                    // one line with an ellipsis, a long name is shortened and the icon stays
                    // visible.
                    Image(
                        painter = painterResource(id = getJerseyImage(jerseyType)),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(20.dp)
                    )
                }
            }

            // Value
            Text(
                text = progressValue,
                modifier = Modifier.weight(0.3f),
                color = nornetorColors.primaryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * A placeholder card with a fixed height of 300dp.
 */
@Composable
fun CommunityDetailTopsCardSkeletonView() {
    CardSkeleton(height = 300.dp)
}

/**
 * A placeholder card with a fixed height of 96dp.
 */
@Composable
fun CommunityDetailTopsCyclistsCardSkeletonView() {
    CardSkeleton(height = 96.dp)
}

/**
 * A light gray 1dp line with dashes of 15 pixels on and 15 pixels off, starting at phase 0. The
 * dash pattern is in pixels, not dp, so its spacing changes with screen density.
 */
@Composable
fun DashedDivider() {
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(15f, 15f), 0f)
    HLine(
        color = nornetorColors.primaryLightGray,
        strokeWidth = 1.dp,
        pathEffect = pathEffect
    )
}

/**
 * Draws a full-width horizontal line in a Canvas whose height equals the stroke width. The line
 * runs through the vertical center, so the stroke exactly fills the canvas. A null pathEffect
 * gives a solid line.
 */
@Composable
fun HLine(color: Color, strokeWidth: Dp = 1.dp, pathEffect: PathEffect? = null) {
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(strokeWidth)) {
        // The stroke width is converted to pixels with the draw scope's density, which keeps it
        // consistent with the canvas height set in dp.
        val strokeWidthPx = strokeWidth.toPx()
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = strokeWidthPx,
            pathEffect = pathEffect
        )
    }
}

/**
 * A solid light gray line of the default 1dp width.
 */
@Composable
fun PlainDivider() {
    HLine(
        color = nornetorColors.primaryLightGray
    )
}

/**
 * Rounds the top corners of the first row and the bottom corners of the last row by 8dp. Middle
 * rows get square corners, so the stacked rows read as one rounded block.
 */
@Composable
fun getCorners(isFirst: Boolean, isLast: Boolean): RoundedCornerShape {
    return when {
        isFirst -> RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        isLast -> RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
        else -> RoundedCornerShape(0.dp)
    }
}

/**
 * Copies ranks and appends jersey only when its rank is above 3. A null rank counts as 0, so such
 * a jersey is never appended. The threshold is fixed at 3 and does not depend on ranks.size. For
 * example, rank 5 is appended and rank 3 is not.
 */
@Composable
fun getFullPodiumRanks(ranks: List<Jersey>, jersey: Jersey?): List<Jersey> {
    var fullPodiumRanks = ranks.toMutableList()

    if (jersey != null && (jersey.rank ?: 0) > 3)
        fullPodiumRanks.add(jersey)

    return fullPodiumRanks
}

/**
 * Row background for the lists. The jersey holder takes precedence over the current user: a row
 * that is both gets the jersey color. The user alone gets very light gray, and every other row
 * gets white.
 */
@Composable
fun getBackgroundColor(
    jerseyType: JerseyType,
    isUser: Boolean,
    hasJersey: Boolean
): Color {
    return if (hasJersey) {  // Jersey holder
        when (jerseyType) {
            JerseyType.DISTANCE -> nornetorColors.secondaryJerseyBackgroundYellow
            JerseyType.CONSECUTIVE_DAYS_COUNT -> nornetorColors.secondaryJerseyBackgroundGreen
            JerseyType.WORK_HOME_JOURNEYS_COUNT -> nornetorColors.secondaryJerseyBackgroundRed
            else -> nornetorColors.primaryWhite
        }
    } else if (isUser) {  // Current user
        nornetorColors.primaryVeryLightGray
    } else {
        nornetorColors.primaryWhite
    }
}

/**
 * Returns a drawable resource id rather than a painter, so it is not composable. Unmapped jersey
 * types get the help icon.
 */
fun getJerseyImage(jerseyType: JerseyType): Int {
    return when (jerseyType) {
        JerseyType.DISTANCE -> R.drawable.ic_jersey_yellow
        JerseyType.CONSECUTIVE_DAYS_COUNT -> R.drawable.ic_jersey_green
        JerseyType.WORK_HOME_JOURNEYS_COUNT -> R.drawable.ic_jersey_red
        else -> R.drawable.ic_help
    }
}

/**
 * Summary-card value, always in parentheses. Distance uses Distances.format, the two count types
 * use plurals with the count inserted, and unmapped types give "(?)".
 */
@Composable
fun getProgressValueText(jerseyType: JerseyType, progressValue: Double): String {
    return when (jerseyType) {
        JerseyType.DISTANCE -> "(" + Distances.format(progressValue, true, false) + ")"
        JerseyType.CONSECUTIVE_DAYS_COUNT -> {
            // toInt truncates toward zero. A fractional day or trip count is therefore cut down
            // before the plural form is chosen, for example 2.9 gives the plural for 2.
            val progressInt = progressValue.toInt()
            "(" + pluralStringResource(
                R.plurals.common_consecutive_withCount_android,
                progressInt,
                progressInt
            ) + ")"
        }

        JerseyType.WORK_HOME_JOURNEYS_COUNT -> {
            val progressInt = progressValue.toInt()
            "(" + pluralStringResource(
                R.plurals.common_trip_withCount_android,
                progressInt,
                progressInt
            ) + ")"
        }

        else -> "(?)"
    }
}

/**
 * List-row value without parentheses. Days are written as the number followed by a separate plural
 * word, trips use a plural that contains its own count, and unmapped types give an empty string.
 */
@Composable
fun getTopsProgressValueText(jerseyType: JerseyType, progressValue: Double): String {
    return when (jerseyType) {
        JerseyType.DISTANCE -> Distances.format(progressValue, true, false)
        JerseyType.CONSECUTIVE_DAYS_COUNT -> {
            val progressInt = progressValue.toInt()
            // The no-break space keeps the number and its unit on the same line when the value
            // column wraps.
            progressInt.toString() + "\u00A0" + pluralStringResource(
                R.plurals.common_day_android,
                progressInt
            )
        }

        JerseyType.WORK_HOME_JOURNEYS_COUNT -> {
            val progressInt = progressValue.toInt()
            pluralStringResource(R.plurals.common_trip_withCount_android, progressInt, progressInt)
        }

        else -> ""
    }
}

/**
 * Fill color of the summary card. Unlike the three-argument overload used for list rows, it has no
 * user or holder state and falls back to light gray.
 */
@Composable
fun getBackgroundColor(jerseyType: JerseyType): Color {
    return when (jerseyType) {
        JerseyType.DISTANCE -> nornetorColors.secondaryJerseyBackgroundYellow
        JerseyType.CONSECUTIVE_DAYS_COUNT -> nornetorColors.secondaryJerseyBackgroundGreen
        JerseyType.WORK_HOME_JOURNEYS_COUNT -> nornetorColors.secondaryJerseyBackgroundRed
        else -> nornetorColors.primaryLightGray
    }
}

/**
 * Border and shine-tint color for the summary card, with gray as the fallback.
 */
@Composable
fun getBorderColor(jerseyType: JerseyType): Color {
    return when (jerseyType) {
        JerseyType.DISTANCE -> nornetorColors.secondaryJerseyBorderYellow
        JerseyType.CONSECUTIVE_DAYS_COUNT -> nornetorColors.secondaryJerseyBorderGreen
        JerseyType.WORK_HOME_JOURNEYS_COUNT -> nornetorColors.secondaryJerseyBorderRed
        else -> nornetorColors.primaryGray
    }
}

/**
 * Color of the summary card's description text, with gray as the fallback.
 */
@Composable
fun getDescriptionColor(jerseyType: JerseyType): Color {
    return when (jerseyType) {
        JerseyType.DISTANCE -> nornetorColors.secondaryJerseyTextYellow
        JerseyType.CONSECUTIVE_DAYS_COUNT -> nornetorColors.secondaryJerseyTextGreen
        JerseyType.WORK_HOME_JOURNEYS_COUNT -> nornetorColors.secondaryJerseyTextRed
        else -> nornetorColors.primaryGray
    }
}

/**
 * Localized description of each jersey, with "?" for unmapped types.
 */
@Composable
fun getDescriptionText(jerseyType: JerseyType): String {
    return when (jerseyType) {
        JerseyType.DISTANCE -> stringResource(R.string.challenge_details_jersey_distance_description)
        JerseyType.CONSECUTIVE_DAYS_COUNT -> stringResource(R.string.challenge_details_jersey_consecutiveDaysCount_description)
        JerseyType.WORK_HOME_JOURNEYS_COUNT -> stringResource(R.string.challenge_details_jersey_workHomeJourneysCount_description)
        else -> "?"
    }
}

/**
 * Localized title of the individual ranking list. The team list uses a fixed title instead.
 */
@Composable
fun getTitleText(jerseyType: JerseyType): String {
    return when (jerseyType) {
        JerseyType.DISTANCE -> stringResource(R.string.community_top_distance)
        JerseyType.CONSECUTIVE_DAYS_COUNT -> stringResource(R.string.community_top_consecutiveDaysCount)
        JerseyType.WORK_HOME_JOURNEYS_COUNT -> stringResource(R.string.community_top_workHomeJourneysCount)
        else -> "?"
    }
}
