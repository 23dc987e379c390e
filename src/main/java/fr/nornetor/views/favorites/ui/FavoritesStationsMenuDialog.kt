/*
 * Shows a full-width action menu anchored to the bottom of the screen with a single delete action.
 * A weighted, half-transparent mask fills the space above the white panel and calls onDismiss when
 * tapped, as do back presses and outside clicks. Tapping the delete row calls onDelete only, so
 * the caller must stop composing the dialog to close it.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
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
 * Holds no state, so it stays visible as long as the caller keeps composing it, and repeated taps
 * invoke the callbacks repeatedly.
 */
@Composable
fun FavoritesStationsMenuDialog(onDelete: () -> Unit, onDismiss: () -> Unit) {
    // This alpha applies to the mask colour on top of the window dim set below, so the area above
    // the panel is darkened by both.
    val maskTransparency = 0.5f

    NornetorTheme {
        // Setting usePlatformDefaultWidth to false lets the content span the full screen width
        // instead of the platform's narrower default dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties =
                DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    usePlatformDefaultWidth = false
                )
        ) {
            (LocalView.current.parent as DialogWindowProvider).window
                .setDimAmount(0.7f) // set dim amount

            // Arrangement.Bottom combined with the weighted mask pushes the panel to the bottom
            // edge, and the mask takes all the height the panel leaves free.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                //Background mask
                Box(
                    modifier =
                        Modifier.fillMaxWidth()
                            .weight(1f)
                            .clickable { onDismiss() }
                            .background(
                                nornetorColors.primaryVeryDarkGray.copy(
                                    alpha = maskTransparency
                                )
                            )
                )

                // The panel is sized to its content, so its height is the delete row plus its
                // padding.
                Column(
                    modifier = Modifier.background(nornetorColors.primaryWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Delete button
                    Box(
                        modifier =
                            Modifier.padding(5.dp).fillMaxWidth().clickable { onDelete() },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The text fills the row, so the clickable area spans the full width, and
                        // the label comes from string resources so it follows the device locale.
                        Text(
                            text = stringResource(R.string.common_action_delete),
                            modifier = Modifier.fillMaxWidth().padding(8.dp),
                            color = nornetorColors.secondaryError,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
