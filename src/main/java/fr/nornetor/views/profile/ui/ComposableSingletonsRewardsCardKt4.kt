package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.nornetor.R

internal object ComposableSingletonsRewardsCardKt4 {
  /**
   * Nullable type lets this serve as an optional slot; null contentDescription leaves the close
   * icon unlabelled for accessibility services.
   */
  val `lambda-4`: @Composable (() -> Unit)? = {
    Image(
      painter = painterResource(id = R.drawable.ic_dialog_close_compose),
      contentDescription = null
    )
  }
}
