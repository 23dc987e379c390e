/*
 * Shows a full-width dialog with four tappable rows stacked at the bottom of the screen, each with
 * a string-resource label, separated by dividers, with a shaded filler area above them. Each row
 * only invokes its own callback. Closing goes through onDismiss, which fires on back press, an
 * outside click or a tap on the shaded area.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * The caller owns visibility: it must stop composing this dialog when onDismiss fires, and also
 * after an action callback if the menu should close, since no row calls onDismiss.
 */
@Composable
fun FavoritesTripsMenuDialog(
  onModify: () -> Unit,
  onWeatherAlert: () -> Unit,
  onDownloadGpx: () -> Unit,
  onDelete: () -> Unit,
  onDismiss: () -> Unit,
) {
  NornetorTheme {
    // usePlatformDefaultWidth = false lets the content span the whole screen width, so the rows
    // below are not narrowed to the platform's default dialog width.
    Dialog(
      onDismissRequest = onDismiss,
      properties =
        DialogProperties(
          dismissOnBackPress = true,
          dismissOnClickOutside = true,
          usePlatformDefaultWidth = false,
        ),
    ) {
      val view = LocalView.current
      // The dialog window is reached through the parent of the current view, which Dialog provides
      // as a DialogWindowProvider.
      val window = (view.parent as DialogWindowProvider).window
      // Runs on every recomposition and sets the dim behind the dialog to 70%; the filler box
      // below adds its own half-transparent tint on top.
      window.setDimAmount(0.7f)

      // The filler box takes all leftover height through weight(1f), which pushes the menu column
      // to the bottom edge.
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
      ) {
        // Tapping the shaded area above the menu dismisses it
        Box(
          modifier = Modifier.fillMaxWidth()
            .weight(1f)
            .clickable { onDismiss() }
            .background(nornetorColors.primaryVeryDarkGray.copy(alpha = 0.5f)),
        )
        // The white background covers only the rows, so the tinted filler stays visible above
        // them.
        Column(modifier = Modifier.background(nornetorColors.primaryWhite)) {
          // padding comes before clickable, so the 5dp margin around each row is not part of the
          // tap target.
          Box(
            modifier = Modifier
              .padding(5.dp)
              .fillMaxWidth()
              .clickable {
                onModify()
              },
          ) {
            Text(
              stringResource(R.string.common_action_rename),
              modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
              color = nornetorColors.primaryVeryDarkGray,
              fontWeight = FontWeight.Normal,
              textAlign = TextAlign.Center,
            )
          }
          // Dividers sit only between rows, giving three for four rows.
          HorizontalDivider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray,
          )
          Box(
            modifier = Modifier
              .padding(5.dp)
              .fillMaxWidth()
              .clickable {
                onWeatherAlert()
              },
          ) {
            Text(
              stringResource(R.string.weather_alerts_title),
              modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
              color = nornetorColors.primaryVeryDarkGray,
              fontWeight = FontWeight.Normal,
              textAlign = TextAlign.Center,
            )
          }

          HorizontalDivider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray,
          )

          Box(
            modifier = Modifier
              .padding(5.dp)
              .fillMaxWidth()
              .clickable {
                onDownloadGpx()
              },
          ) {
            Text(
              stringResource(R.string.common_action_downloadAsGpx),
              modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
              color = nornetorColors.primaryVeryDarkGray,
              fontWeight = FontWeight.Normal,
              textAlign = TextAlign.Center,
            )
          }

          HorizontalDivider(
            thickness = 1.dp,
            color = nornetorColors.primaryLightGray,
          )

          Box(
            modifier = Modifier
              .padding(5.dp)
              .fillMaxWidth()
              .clickable {
                onDelete()
              },
          ) {
            // The delete row alone uses the error colour; its layout is the same as the other
            // rows.
            Text(
              stringResource(R.string.common_action_delete),
              modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
              color = nornetorColors.secondaryError,
              fontWeight = FontWeight.Normal,
              textAlign = TextAlign.Center,
            )
          }
        }
      }
    }
  }
}
