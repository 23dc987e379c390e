package fr.nornetor.views.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode

internal object ComposableSingletonsRewardsCardKt3 {
  /**
   * Arguments are positional, so their order must follow RewardPopup's parameters; onDismiss is a
   * no-op here.
   */
  val `lambda-3`: @Composable () -> Unit = {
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
}
