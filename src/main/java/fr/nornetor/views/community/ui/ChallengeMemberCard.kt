/*
 * Renders one leaderboard row for a challenge member: a medal or a rank number, an optional
 * avatar, the name and the distance, with the connected user's row highlighted.
 * ChallengeMemberCard asks challengeMedal for the medal drawable, and
 * ChallengeMemberCardSkeletonView draws a fixed-height CardSkeleton in place of a row.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.ComponentCardAvatar
import fr.nornetor.views.common.ui.nornetorColors

/**
 * The distance is shown exactly as passed in, since formatting is left to the caller. The name is
 * cut with an ellipsis when it does not fit.
 */
@Composable
fun ChallengeMemberCard(
    rank: Int,
    profilePicture: String?,
    name: String,
    distance: String,
    isConnectedUser: Boolean = false,
    hasProfilePicture: Boolean = true
) {
    // These defaults style every row that does not belong to the connected user.
    var weight = FontWeight.Normal
    var color = nornetorColors.primaryDarkGray
    var modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)

    if (isConnectedUser) {
        color = nornetorColors.primaryVeryDarkGrayGlobal
        weight = FontWeight.Bold
        // The background is appended after the size modifiers, so it fills the whole 48dp-high
        // row.
        modifier = modifier.background(nornetorColors.primaryVeryLightBlue)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The top three ranks show a medal instead of their number
        if (rank < 4) {
            // The Spacers use their padding as width, so this branch takes 16 + 24 + 16 = 56dp.
            // That matches the 56dp rank Text, which keeps the avatar and name columns aligned
            // whether a medal or a number is shown.
            Spacer(modifier = Modifier.padding(start = 16.dp))
            Image(
                painterResource(id = challengeMedal(rank)),
                contentDescription = null,
                modifier =
                    Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.padding(start = 16.dp))
        } else {
            // "%,d" uses the default locale's grouping, so 1234 becomes "1,234" in an English
            // locale. Text too wide for 56dp is clipped, not ellipsized.
            Text(
               String.format("%,d", rank),
                modifier = Modifier.width(56.dp),
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
        }

        // With hasProfilePicture false the avatar is dropped entirely, and the name moves left. A
        // null profilePicture is still passed on when the flag is true.
        if (hasProfilePicture){
            ComponentCardAvatar(photo = profilePicture, username = name)
        }

        // The weights are relative, so the name and distance split the width left after the fixed
        // parts 55:35. That gives the name about 61% and the distance about 39%.
        Text(
           name,
            modifier = Modifier
                .weight(0.55f)
                .padding(horizontal = 8.dp),
            color = color,
            fontSize = 14.sp,
            fontWeight = weight,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            distance,
            modifier = Modifier
                .weight(0.35f)
                .padding(end = 16.dp),
            color = color,
            fontSize = 14.sp,
            fontWeight = weight,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

}

/**
 * The skeleton is 44dp tall, while the real row is 48dp.
 */
@Composable
fun ChallengeMemberCardSkeletonView() {
    CardSkeleton(height = 44.dp)
}

@Composable
fun challengeMedal(rank: Int): Int {
    return when (rank) {
        1 -> R.drawable.ic_challenge_medal_gold
        2 -> R.drawable.ic_challenge_medal_silver
        else -> R.drawable.ic_challenge_medal_bronze
    }
}
