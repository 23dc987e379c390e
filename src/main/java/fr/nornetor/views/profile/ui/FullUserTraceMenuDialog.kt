/*
 * Shows a two-choice menu pinned to the bottom of a full-width Compose dialog. The choices leave
 * only through the two callbacks: the report row calls onSendLogs, while Cancel, the shaded area
 * above the menu, back press and taps outside all call onDismiss. The dialog never hides itself,
 * so the caller must stop composing it after either callback.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
 * Represents a menu with two options shown as a Dialog from the bottom of the screen.
 *
 * The first option sends a report.
 * The second option is a 'cancel' action.
 */
@Composable
fun FullUserTracesMenuDialog(onSendLogs: () -> Unit, onDismiss: () -> Unit) {
    NornetorTheme {
        // Setting usePlatformDefaultWidth to false drops the platform's default dialog width, so
        // the fillMaxWidth calls below reach the screen edges.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false
            )
        ) {
            // sets the dim amount of the dialog window
            val parentView = LocalView.current.parent as DialogWindowProvider
            // The cast assumes the dialog content's parent view is a DialogWindowProvider and
            // throws otherwise. setDimAmount takes a value from 0 (no dimming) to 1 (fully
            // opaque), and this call runs again on each recomposition.
            parentView.window.setDimAmount(0.7f)

            // Arrangement.Bottom and the weighted Box below keep the menu panel at the bottom of
            // the screen.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives this Box all height the menu leaves free, making it a
                // tap-to-dismiss backdrop whose half-transparent gray lies on top of the window
                // dim.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable { onDismiss() }
                        .background(nornetorColors.primaryVeryDarkGray.copy(alpha = 0.5f)))
                // The panel has no weight, so its height is only what its two rows and the divider
                // need.
                Column(
                    modifier = Modifier.background(nornetorColors.primaryWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Because padding comes before clickable, the outer 5dp margin does not
                    // respond to taps.
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable { onSendLogs() },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(R.string.stats_userTrace_not_recorded_action_report),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            color = nornetorColors.primaryVeryDarkGray,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                    Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
                    // Cancel uses the same onDismiss as the backdrop and back press, so the caller
                    // handles every way of closing in one place.
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable { onDismiss() },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(R.string.common_action_cancel),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            color = nornetorColors.primaryVeryDarkGray,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
