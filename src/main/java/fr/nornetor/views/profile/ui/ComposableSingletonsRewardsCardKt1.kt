package fr.nornetor.views.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode
import fr.telronex.nornetor.data.profile.types.UserRewardCode

/**
 * Fixed sample data: every title, level text and multiplier is a literal, so nothing here reflects
 * a real user's rewards.
 */
internal object ComposableSingletonsRewardsCardKt1 {
  // Sample grid of reward cards followed by a locked level card
  val `lambda-1`: @Composable () -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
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
}
