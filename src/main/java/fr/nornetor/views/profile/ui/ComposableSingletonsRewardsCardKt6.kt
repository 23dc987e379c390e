package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.nornetor.R

internal object ComposableSingletonsRewardsCardKt6 {
  /**
   * Same close icon as lambda-4, with a nullable slot type and no content description.
   */
  val `lambda-6`: @Composable (() -> Unit)? = {
    Image(
      painter = painterResource(id = R.drawable.ic_dialog_close_compose),
      contentDescription = null
    )
  }
}
