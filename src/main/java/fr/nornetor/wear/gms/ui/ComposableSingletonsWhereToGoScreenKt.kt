/*
 * Supplies the parts of a scrolling Wear screen. Two lambdas have no receiver and fit scaffold
 * slots: a top-and-bottom vignette and the time text. Three take ScalingLazyListItemScope, so they
 * can only be emitted as items of a ScalingLazyColumn: a title and two rows that each pair buttons
 * from the common UI package. Button and content colors are fixed literals, not theme values.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import fr.nornetor.wear.gms.R
import fr.nornetor.wear.gms.ui.common.ButtonWithIcon
import fr.nornetor.wear.gms.ui.common.ButtonWithText

// Shared composable lambdas used by the "where to go" screen. Each lambda is built once here, so
// the screen passes the same instance on every recomposition.
internal object ComposableSingletonsWhereToGoScreenKt {

  internal val vignette: @Composable () -> Unit = {
    Vignette(VignettePosition.TopAndBottom)
  }

  internal val timeText: @Composable () -> Unit = {
    TimeText()
  }

  /**
   * fillMaxWidth gives the text the full item width, so TextAlign.Center centers it on screen.
   */
  internal val title: @Composable ScalingLazyListItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.wear_where_to_go),
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
      fontSize = 14.sp
    )
  }

  // Home and work favorite buttons side by side
  internal val homeAndWorkButtons: @Composable ScalingLazyListItemScope.() -> Unit = {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      ButtonWithIcon(
        ButtonDefaults.buttonColors(backgroundColor = Color(4294632430L)),
        painterResource(R.drawable.ic_favorite_home),
        Color(4292690573L)
      )
      // Modifier.padding(10.dp) on an empty Spacer gives it 10dp on every side, a 20dp square.
      // That leaves a 20dp gap between the two buttons.
      Spacer(modifier = Modifier.padding(10.dp))
      // Same call shape as the home button, with its own background, icon and tint.
      ButtonWithIcon(
        ButtonDefaults.buttonColors(backgroundColor = Color(4292995574L)),
        painterResource(R.drawable.ic_favorite_work),
        Color(4281494210L)
      )
    }
    Spacer(modifier = Modifier.padding(10.dp))
  }

  /**
   * Like the home/work item, the Spacer after the Row adds space below this row inside the same
   * list item.
   */
  internal val moreAndFavoriteButtons: @Composable ScalingLazyListItemScope.() -> Unit = {
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top) {
      // The text comes from a string resource and is drawn in the given text color over the given
      // background.
      ButtonWithText(buttonColor = ButtonDefaults.buttonColors(backgroundColor =
          Color(0xFFDAF3DF)), text = stringResource(id = R.string.wear_more), textColor =
          Color(0xFF03966A))
      Spacer(modifier = Modifier.padding(10.dp))
      // Named arguments here, so the call keeps working if ButtonWithIcon's parameters are
      // reordered.
      ButtonWithIcon(buttonColor = ButtonDefaults.buttonColors(backgroundColor =
          Color(0xFFFCE4D6)), icon = painterResource(id = R.drawable.ic_favorite),
          iconColor = Color(0xFFEE7734))
    }
    Spacer(modifier = Modifier.padding(10.dp))
  }
}
