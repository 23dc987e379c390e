package fr.nornetor.views.profile.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRewardsCardKt2 {
  /**
   * Renders only the loading placeholder; no reward data is passed in.
   */
  val `lambda-2`: @Composable () -> Unit = {
    RewardsCardSkeletonView()
  }
}
