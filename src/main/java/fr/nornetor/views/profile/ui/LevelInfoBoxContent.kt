/*
 * Draws the level card: a full-width background image, a centered avatar, then a column of level
 * icon, level number, level name, progress bar and points text, each one linked below the one
 * before it in a ConstraintLayout. Every value is read from the ProfileUserViewModel given to the
 * class: userLevel, userPoints and nextLevelPoints. A negative nextLevelPoints marks the top
 * level, so the bar is drawn full and the points line shows the maximum-level string.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel

// Box content of LevelInfoView in RewardsCard.kt.
internal class LevelInfoBoxContent(private val viewModel: ProfileUserViewModel) {

    /**
     * An extension on BoxWithConstraintsScope, so it can only be called inside a
     * BoxWithConstraints; the scope's constraints are not read here.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Only the width is forced; the height wraps the children, so the linked column below
        // decides how tall the card is.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // One reference per child below; each child constrains itself to parent or to the
            // reference of the element above it.
            val (backgroundImage, avatarImage, levelIconText, levelNumberText, levelNameText, levelProgress, levelPoints) =
                createRefs()

            // Emitted first, so the other children are drawn on top of it.
            Image(
                modifier =
                    Modifier.constrainAs(backgroundImage) {
                        centerTo(parent)
                        // fillToConstraints makes the image as wide as the layout, and FillWidth
                        // then scales its height to keep the aspect ratio.
                        width = Dimension.fillToConstraints
                    },
                painter = painterResource(R.drawable.bg_reward_level),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            Image(
                modifier =
                    Modifier.constrainAs(avatarImage) {
                        // The avatar is 64dp square and sits 8dp below the top edge; the texts
                        // below are positioned from its bottom.
                        top.linkTo(parent.top, 8.dp)
                        centerHorizontallyTo(parent)
                    }.size(64.dp),
                painter =
                    painterResource(
                        id = R.drawable.ic_reward_level
                    ),
                contentDescription = null
            )
            Text(
                modifier =
                    Modifier.constrainAs(levelIconText) {
                        // The negative margin starts this text 12dp above the avatar's bottom
                        // edge, so it overlaps the avatar.
                        top.linkTo(avatarImage.bottom, (-12).dp)
                        centerHorizontallyTo(parent)
                    },
                text =
                    levelIcon(
                        viewModel.userLevel,
                        true
                    ),
                fontSize =
                    levelFontSize(
                        viewModel.userLevel
                    ),
                textAlign = TextAlign.Center
            )
            Text(
                modifier =
                    Modifier.constrainAs(levelNumberText) {
                        top.linkTo(avatarImage.bottom)
                        centerHorizontallyTo(parent)
                    },
                text =
                    stringResource(
                        R.string.profile_user_level,
                        String.format("%d", viewModel.userLevel)
                    ),
                color = nornetorColors.secondaryPoiBorderGreen,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Text(
                modifier =
                    Modifier.constrainAs(levelNameText) {
                        // Each following element links to the bottom of the one above, so changing
                        // one margin shifts everything beneath it.
                        top.linkTo(levelNumberText.bottom, 4.dp)
                        centerHorizontallyTo(parent)
                    },
                text =
                    levelName(
                        viewModel.userLevel
                    ),
                color = nornetorColors.secondaryPoiBorderGreen,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            LinearProgressIndicator(
                modifier =
                    Modifier.constrainAs(levelProgress) {
                        top.linkTo(levelNameText.bottom, 12.dp)
                        centerHorizontallyTo(parent)
                    }.width(136.dp).height(16.dp).clip(
                        RoundedCornerShape(16.dp)
                    ),
                progress =
                    if (viewModel.nextLevelPoints >= 0) {
                        // Ratio of points to nextLevelPoints minus one; for example, 250 points
                        // with nextLevelPoints 501 gives 250 / 500 = 0.5, a half-filled bar.
                        viewModel.userPoints.toFloat() / (viewModel.nextLevelPoints - 1)
                    } else {
                        // A negative nextLevelPoints means there is no next level, so the bar is
                        // shown full.
                        1.0f
                    },
                color = nornetorColors.secondaryPoiBorderGreen,
                backgroundColor = nornetorColors.primaryVeryLightGrayGlobal
            )
            // The 16dp bottom padding is the space left under the last element of the wrapped
            // layout.
            Text(
                modifier =
                    Modifier.padding(bottom = 16.dp).constrainAs(levelPoints) {
                        top.linkTo(levelProgress.bottom, 4.dp)
                        centerHorizontallyTo(parent)
                    },
                text =
                    if (viewModel.nextLevelPoints >= 0) {
                        // Uses the same minus one as the bar, with grouping from the default
                        // locale; for example, 1250 points and nextLevelPoints 2000 give "1,250 /
                        // 1,999" plus the points label.
                        String.format(
                            "%,d / %,d %s",
                            viewModel.userPoints,
                            viewModel.nextLevelPoints - 1,
                            stringResource(R.string.community_challenge_points)
                        )
                    } else {
                        // Shown instead of a count when nextLevelPoints is negative, to match the
                        // full bar.
                        stringResource(R.string.profile_user_level_maximum)
                    },
                color = nornetorColors.primaryMediumGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End
            )
        }
    }
}
