/*
 * Supplies ready-made composable lambdas for a Wear alert shown while traces are being saved. They
 * cover scaffold pieces with no receiver, a status message and a progress spinner for a Column,
 * and a label and icon for a chip. The receiver types decide where each piece can be placed. Each
 * value is created once when the object is first touched, so every caller gets the same lambda
 * instance.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.CircularProgressIndicator
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import fr.nornetor.wear.gms.R

// Shared composable lambdas used by the save traces alert screen
object ComposableSingletonsSaveTracesAlertScreenKt {

  /**
   * Centered Box with a plain Modifier and an empty content block, so it takes no space and draws
   * nothing.
   */
  internal val emptyBox: @Composable () -> Unit = {
    Box(
      contentAlignment = Alignment.Center,
      modifier = Modifier
    ) {}
  }

  /**
   * TimeText shows the current time along the top edge of the round screen.
   */
  internal val timeText: @Composable () -> Unit = {
    TimeText()
  }

  /**
   * The modifier adds no width, so TextAlign.Center only lines up wrapped lines against each
   * other. Centering the message on screen depends on the parent Column's alignment.
   */
  internal val savingTracesText: @Composable ColumnScope.() -> Unit = {
    Text(
      text = "Traces are being saved...",
      modifier = Modifier,
      textAlign = TextAlign.Center,
      textDecoration = null
    )
  }

  /**
   * No progress value is passed, so the indicator spins with no set amount until the caller stops
   * showing it.
   */
  internal val progressIndicator: @Composable ColumnScope.() -> Unit = {
    CircularProgressIndicator()
  }

  // Chip label
  internal val launchAppChipLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.wear_launch_mobile_app),
      fontSize = 10.sp
    )
  }

  // Chip icon
  internal val launchAppChipIcon: @Composable BoxScope.() -> Unit = {
    Icon(
      painter = painterResource(R.drawable.logo_nornetor),
      contentDescription = null,
      modifier = Modifier
        .size(ChipDefaults.IconSize)
        .wrapContentSize(align = Alignment.Center),
      tint = Color.White
    )
  }
}
