/*
 * Draws the header row of a challenge ranking table, with a rank column, a name column and a score
 * column. The name label depends on the team tab type. The score title comes from
 * getChallengeUserScoreTitle, based on the challenge's target type. The row is 48 dp tall, with a
 * very light gray background and a 1 dp gray line along its bottom edge. The rank column has a
 * fixed 56 dp width, and the rest of the width is split 4:3 between name and score.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.getNornetorColors
import fr.telronex.nornetor.data.community.types.CommunityGroupTargetType

/**
 * En-tête du tableau de classement du défi : colonnes # / nom / score.
 */
@Composable
internal fun ChallengeRankingHeader(targetType: CommunityGroupTargetType, teamTabType: TeamTabType) {
    // Captured once here so the drawBehind lambda below can use it when drawing the bottom line.
    val lineColor = getNornetorColors().primaryLightGray
    // The when has no else branch, so each TeamTabType value needs its own label here.
    val nameColumnLabelRes = when (teamTabType) {
        TeamTabType.Cyclists -> R.string.challenge_details_column_name_pseudo
        TeamTabType.Teams -> R.string.challenge_details_column_name_team
        TeamTabType.Sites -> R.string.challenge_details_column_name_site
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(getNornetorColors().primaryVeryLightGray)
            .drawBehind {
                // Converts 1 dp to pixels for the current density, so the line keeps the same
                // physical thickness on every screen.
                val strokeWidth = 1.dp.toPx()
                // Centers the stroke half a width above the bottom edge so it stays inside the
                // row. At density 2 the row is 96 px and the stroke is 2 px, so y is 95 and the
                // line covers 94 to 96.
                val y = size.height - strokeWidth / 2
                drawLine(
                    color = lineColor,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 56 dp width, so rank numbers in the rows below can line up under this centered
        // sign.
        Text(
            text = "#",
            modifier = Modifier.width(56.dp),
            color = getNornetorColors().primaryDarkGrayGlobal,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        // Takes 4 of 7 shares of the width left after the rank column. In a 360 dp row, 304 dp
        // remain, so the name gets about 173.7 dp and the score about 130.3 dp. Long labels are
        // cut to one line with an ellipsis.
        Text(
            text = stringResource(nameColumnLabelRes),
            modifier = Modifier
                .weight(4f)
                .padding(horizontal = 16.dp),
            color = getNornetorColors().primaryDarkGrayGlobal,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Aligned to the end, with end padding only, so the title sits over right-aligned score
        // values.
        Text(
            text = getChallengeUserScoreTitle(targetType),
            modifier = Modifier
                .weight(3f)
                .padding(end = 16.dp),
            color = getNornetorColors().primaryDarkGrayGlobal,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/** The score column's title: the distance, the days in a row, or the points of the challenge. */
@Composable
internal fun getChallengeUserScoreTitle(targetType: CommunityGroupTargetType): String = when (targetType) {
    CommunityGroupTargetType.TRAVELED_DISTANCE -> stringResource(R.string.community_challenge_traveledDistance_title)
    CommunityGroupTargetType.CYCLING_DAYS -> stringResource(R.string.community_top_consecutiveDaysCount)
    // Challenges without a target fall back to a points title.
    CommunityGroupTargetType.NO_TARGET -> stringResource(R.string.community_challenge_points)
}
