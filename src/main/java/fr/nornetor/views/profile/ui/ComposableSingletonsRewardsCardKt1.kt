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
        // Level-based rewards carry their level in description and take both colours from the
        // UserRewardCode, keeping border and background paired.
        RewardsCard(
          icon = painterResource(id = R.drawable.ic_reward_sportsman),
          title = "Sportif",
          description = "NIV. 0",
          borderColor = rewardColor(UserRewardCode.CYCLING_DISTANCE),
          backgroundColor = rewardBackgroundColor(UserRewardCode.CYCLING_DISTANCE)
        )
        Spacer(modifier = Modifier)
        RewardsCard(
          icon = painterResource(id = R.drawable.ic_reward_regular),
          title = "R\u00e9gulier",
          description = "NIV. 1",
          borderColor = rewardColor(UserRewardCode.CYCLING_DAYS),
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
          description = "NIV. 2",
          borderColor = rewardColor(UserRewardCode.REPORT),
          backgroundColor = rewardBackgroundColor(UserRewardCode.REPORT)
        )
        Spacer(modifier = Modifier)
        // Conditional rewards leave description empty and show a multiplier label instead; both
        // colours come from the UserConditionalRewardCode.
        RewardsCard(
          icon = painterResource(id = R.drawable.ic_reward_nightbird),
          title = "Oiseau de nuit",
          description = "",
          borderColor = conditionalRewardColor(UserConditionalRewardCode.NIGHT_BIRD),
          multiplierLabel = "x3",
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
          description = "",
          borderColor = conditionalRewardColor(UserConditionalRewardCode.DISTANCE_50KM),
          multiplierLabel = "x3",
          backgroundColor = conditionalRewardBackgroundColor(UserConditionalRewardCode.DISTANCE_50KM)
        )
        Spacer(modifier = Modifier)
        RewardsCard(
          icon = painterResource(id = R.drawable.ic_reward_climber),
          title = "Grimpeur",
          description = "",
          borderColor = conditionalRewardColor(UserConditionalRewardCode.ALTITUDE_GAIN_100M),
          multiplierLabel = "x3",
          backgroundColor = conditionalRewardBackgroundColor(UserConditionalRewardCode.ALTITUDE_GAIN_100M)
        )
      }
      // Level card passes a null title and takes colours straight from nornetorColors; level = 2
      // matches the "NIV. 2" text, and it is drawn locked and unselected.
      RewardsCard(
        icon = painterResource(id = R.drawable.ic_reward_level),
        title = null,
        description = "NIV. 2",
        borderColor = nornetorColors.secondaryPoiBorderGreen,
        level = 2,
        backgroundColor = nornetorColors.secondaryStatsBackgroundGreen,
        selected = false,
        membershipLocked = true
      )
    }
  }
}
