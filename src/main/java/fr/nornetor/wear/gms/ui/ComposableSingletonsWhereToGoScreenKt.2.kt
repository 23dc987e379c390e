package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import fr.nornetor.wear.gms.R
import fr.nornetor.wear.gms.ui.common.ButtonWithIcon
import fr.nornetor.wear.gms.ui.common.ButtonWithText

/**
 * Each lambda is built once here, so the screen passes the same instance on every recomposition.
 */
internal object ComposableSingletonsWhereToGoScreenKt {
  internal val lambda1: @Composable () -> Unit = {
    Vignette(vignettePosition = VignettePosition.TopAndBottom)
  }
  internal val lambda2: @Composable () -> Unit = {
    TimeText()
  }
  internal val lambda3: @Composable ScalingLazyListItemScope.() -> Unit = {
    HomeWorkRow()
  }
  internal val lambda4: @Composable ScalingLazyListItemScope.() -> Unit = {
    FavoritesRow()
  }
  /**
   * Bottom item: the text button and the icon button sit in one centred row.
   */
  internal val lambda5: @Composable ScalingLazyListItemScope.() -> Unit = {
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top) {
      // Colours are 0xAARRGGBB, so the leading FF makes them fully opaque.
      ButtonWithText(buttonColor = ButtonDefaults.buttonColors(backgroundColor =
          Color(0xFFDAF3DF)), buttonText = stringResource(id = R.string.wear_more), textColor =
          Color(0xFF03966A))
      // Padding of 10.dp on every side makes this empty Spacer 20.dp wide, which separates the two
      // buttons.
      Spacer(modifier = Modifier.padding(10.dp))
      ButtonWithIcon(buttonColor = ButtonDefaults.buttonColors(backgroundColor =
          Color(0xFFFCE4D6)), buttonIcon = painterResource(id = R.drawable.ic_favorite),
          tintColor = Color(0xFFEE7734))
    }
    Spacer(modifier = Modifier.padding(10.dp))
  }
}
