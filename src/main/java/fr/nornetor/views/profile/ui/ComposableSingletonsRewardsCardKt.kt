/*
 * Provides ready-made composable lambdas for the rewards card UI. The @JvmField vars hold small
 * slot contents: close, back and share icons, and action labels. The internal vals lay out sample
 * screens: `lambda-1` stacks three rows of two RewardsCards above a level card, `lambda-2` shows
 * the skeleton, and `lambda-3` opens a RewardPopup with fixed arguments. Each card gets its level
 * colour and its background colour from the same reward code, so the two stay paired.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode
import fr.telronex.nornetor.data.profile.types.UserRewardCode

/**
 * Because this is a Kotlin object, each lambda is built once, on first access, and then shared by
 * every caller. Reassigning one of the var fields therefore changes it for all users.
 */
object ComposableSingletonsRewardsCardKt {
    /**
     * Passing a null content description means accessibility services treat the close icon as
     * decorative and do not announce it.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_dialog_close_compose), null)
    }
    /**
     * The label is drawn in primaryWhiteGlobal, so it is only readable on a darker, filled
     * container.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.common_action_understood),
            color = nornetorColors.primaryWhiteGlobal
        )
    }
    /**
     * This label has no colour argument, so it takes its colour from the surrounding content
     * colour.
     */
    @JvmField
    var lambda_3: @Composable () -> Unit = {
        Text(
            stringResource(R.string.profile_rewards_close_action)
        )
    }
    @JvmField
    var lambda_4: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_arrow_back_compose), null)
    }
    @JvmField
    var lambda_5: @Composable () -> Unit = {
        Text(
            stringResource(R.string.common_action_back)
        )
    }
    /**
     * The share icon is decorative (null description), so whatever wraps it must supply any
     * accessible label.
     */
    @JvmField
    var lambda_6: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_share), null)
    }
    /**
     * This is the same close icon as lambda_1, kept as a separate field.
     */
    @JvmField
    var lambda_7: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_dialog_close_compose), null)
    }
    /**
     * The RowScope receiver lets this lambda be passed straight to slots typed as RowScope
     * content, such as a button's content. Its body is the same white label as lambda_2.
     */
    @JvmField
    var lambda_8: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.common_action_understood),
            color = nornetorColors.primaryWhiteGlobal
        )
    }
    /**
     * Fixed sample data: every title, level text and multiplier is a literal, so nothing here reflects
     * a real user's rewards.
     */
    // Sample grid of reward cards followed by a locked level card
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row packs its two cards from the start edge and aligns them by their tops.
            // Cards of different heights therefore line up at the top, not the centre.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Level-based rewards carry their level in levelStr and take both colours from the
                // UserRewardCode, keeping border and background paired.
                RewardsCard(
                    icon = painterResource(id = R.drawable.ic_reward_sportsman),
                    title = "Sportif",
                    levelStr = "NIV. 0",
                    levelColor = rewardColor(UserRewardCode.CYCLING_DISTANCE),
                    backgroundColor = rewardBackgroundColor(UserRewardCode.CYCLING_DISTANCE)
                )
                // A Spacer given a bare Modifier has no size, so it adds no gap between the two
                // cards.
                Spacer(modifier = Modifier)
                RewardsCard(
                    icon = painterResource(id = R.drawable.ic_reward_regular),
                    title = "R\u00e9gulier",
                    levelStr = "NIV. 1",
                    levelColor = rewardColor(UserRewardCode.CYCLING_DAYS),
                    backgroundColor = rewardBackgroundColor(UserRewardCode.CYCLING_DAYS)
                )
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RewardsCard(
                    icon = painterResource(id = R.drawable.ic_reward_contributor),
                    title = "Contributeur",
                    levelStr = "NIV. 2",
                    levelColor = rewardColor(UserRewardCode.REPORT),
                    backgroundColor = rewardBackgroundColor(UserRewardCode.REPORT)
                )
                Spacer(modifier = Modifier)
                // Conditional rewards leave levelStr empty and show a count instead; both
                // colours come from the UserConditionalRewardCode.
                RewardsCard(
                    icon = painterResource(id = R.drawable.ic_reward_nightbird),
                    title = "Oiseau de nuit",
                    levelStr = "",
                    levelColor = conditionalRewardColor(UserConditionalRewardCode.NIGHT_BIRD),
                    count = "x3",
                    backgroundColor = conditionalRewardBackgroundColor(UserConditionalRewardCode.NIGHT_BIRD)
                )
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // All three conditional cards pass the same count, "x3", together with an empty
                // levelStr.
                RewardsCard(
                    icon = painterResource(id = R.drawable.ic_reward_enduring),
                    title = "Endurant",
                    levelStr = "",
                    levelColor = conditionalRewardColor(UserConditionalRewardCode.DISTANCE_50KM),
                    count = "x3",
                    backgroundColor = conditionalRewardBackgroundColor(UserConditionalRewardCode.DISTANCE_50KM)
                )
                Spacer(modifier = Modifier)
                RewardsCard(
                    icon = painterResource(id = R.drawable.ic_reward_climber),
                    title = "Grimpeur",
                    levelStr = "",
                    levelColor = conditionalRewardColor(UserConditionalRewardCode.ALTITUDE_GAIN_100M),
                    count = "x3",
                    backgroundColor = conditionalRewardBackgroundColor(UserConditionalRewardCode.ALTITUDE_GAIN_100M)
                )
            }
            // Level card passes a null title and takes colours straight from nornetorColors; level = 2
            // matches the "NIV. 2" text, and it is drawn at full size as a level card.
            RewardsCard(
                icon = painterResource(id = R.drawable.ic_reward_level),
                title = null,
                levelStr = "NIV. 2",
                levelColor = nornetorColors.secondaryPoiBorderGreen,
                level = 2,
                backgroundColor = nornetorColors.secondaryStatsBackgroundGreen,
                isPreview = false,
                isLevel = true
            )
        }
    }
    /**
     * This lambda shows the loading placeholder in place of the card grid.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        RewardsCardSkeletonView()
    }
    /**
     * The arguments are positional, so each one's meaning follows RewardPopup's parameter order.
     * Only onDismiss is named, and its empty lambda means dismissing the popup does nothing here.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        RewardPopup(
            painterResource(id = R.drawable.ic_reward_nightbird),
            "Oiseau de nuit",
            "",
            conditionalRewardColor(UserConditionalRewardCode.NIGHT_BIRD),
            2,
            false,
            "x3",
            "Vous avez roul\u00e9 3 fois la nuit",
            "Comment rouler la nuit en s\u00e9curit\u00e9 ?",
            "Dernier badge obtenu le 16/06/2023",
            conditionalRewardBackgroundColor(UserConditionalRewardCode.NIGHT_BIRD),
            null,
            onDismiss = {}
        )
    }
    /**
     * The nullable function type lets these lambdas fill optional slot parameters. All three hold
     * the same close icon with a null description.
     */
    internal val `lambda-4`: @Composable (() -> Unit)? = {
        Image(
            painter = painterResource(id = R.drawable.ic_dialog_close_compose),
            contentDescription = null
        )
    }
    internal val `lambda-5`: @Composable (() -> Unit)? = {
        Image(
            painter = painterResource(id = R.drawable.ic_dialog_close_compose),
            contentDescription = null
        )
    }
    internal val `lambda-6`: @Composable (() -> Unit)? = {
        Image(
            painter = painterResource(id = R.drawable.ic_dialog_close_compose),
            contentDescription = null
        )
    }
}
