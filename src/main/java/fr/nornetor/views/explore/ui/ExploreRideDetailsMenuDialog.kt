/*
 * Shows a full-width modal menu for a ride with three actions (toggle favorite, share, download
 * offline) in a rounded card, and a separate cancel button below it. The function holds no state:
 * the caller supplies the favorite and loading flags and gets each tap back through a callback.
 * The dialog closes on back press, on a tap in the transparent area above the card, or through the
 * cancel button, and all of these call onDismiss. The three action buttons do not call onDismiss
 * themselves, so the caller decides whether the menu stays open after an action.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import fr.nornetor.R
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Both flags are read on every recomposition, so the caller changes the favorite label and the
 * button's enabled state by passing new values. The dialog never updates these flags itself.
 */
@Composable
fun ExploreRideDetailsMenuDialog(
    isFavorite: Boolean,
    isFavoriteLoading: Boolean,
    onFavorite: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onDismiss: () -> Unit
) {
    // The theme wraps the Dialog, so the dialog's content is composed under NornetorTheme.
    NornetorTheme {
        // With usePlatformDefaultWidth set to false, the Column can span the window width minus
        // its 8dp side padding. Inside, the parent view is cast to DialogWindowProvider to set a
        // 0.5 dim behind the dialog. That cast only works while this content sits in a Dialog
        // window, and the dim is applied again on each recomposition.
        Dialog(
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            ),
            onDismissRequest = { onDismiss() }
        ) {
            (LocalView.current.parent as DialogWindowProvider)
                .window
                .setDimAmount(0.5F)

            // Children are laid out top to bottom: a filler area, the action card, then the cancel
            // button. The 16dp bottom padding keeps the cancel button off the screen's lower edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            ) {
                // Transparent area above the menu: tapping it dismisses the dialog
                val interactionSource = remember { MutableInteractionSource() }
                // weight(1F) makes this Box take all the height the card and cancel button leave
                // free, which pushes them to the bottom. Because it fills that space, taps above
                // the menu land here rather than outside the dialog. Passing indication = null
                // means the tap shows no ripple.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // This is the same onDismiss used for back press and the cancel
                            // button, so every way of closing the dialog reaches the caller the
                            // same way.
                            onDismiss()
                        }
                        .background(Color.Transparent)
                )
                // The card groups the three actions with 1dp dividers between them. Every button
                // in it uses a transparent background and zero elevation, so each row looks like a
                // list entry rather than a raised button.
                Card(
                    shape = RoundedCornerShape(13.dp),
                    content = {
                        Column {
                            // While isFavoriteLoading is true this button is disabled, so
                            // onFavorite cannot fire again until the caller clears the flag.
                            Button(
                                modifier = Modifier
                                    .padding(5.dp)
                                    .height(42.dp)
                                    .fillMaxWidth(),
                                enabled = !isFavoriteLoading,
                                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                                onClick = { onFavorite() },
                                content = {
                                    Text(
                                        text = if (isFavorite) {
                                            // When isFavorite is true the label offers removal,
                                            // otherwise addition. The same onFavorite callback
                                            // runs in both cases, so the caller must pick the
                                            // action from its own state.
                                            stringResource(R.string.ride_remove_to_favorite)
                                        } else {
                                            stringResource(R.string.ride_add_to_favorite)
                                        },
                                        color = nornetorColors.primaryMediumBlue,
                                        fontWeight = FontWeight.Normal
                                    )
                                }
                            )
                            Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
                            // Tapping Share only calls onShare and leaves the dialog open.
                            Button(
                                modifier = Modifier
                                    .padding(5.dp)
                                    .height(42.dp)
                                    .fillMaxWidth(),
                                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                                onClick = { onShare() },
                                content = {
                                    Text(
                                        text = stringResource(R.string.share),
                                        color = nornetorColors.primaryMediumBlue,
                                        fontWeight = FontWeight.Normal
                                    )
                                }
                            )
                            Divider(color = nornetorColors.primaryLightGray, thickness = 1.dp)
                            // Tapping Download only calls onDownload. It is never disabled here,
                            // so repeated taps each reach the caller.
                            Button(
                                modifier = Modifier
                                    .padding(5.dp)
                                    .height(42.dp)
                                    .fillMaxWidth(),
                                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                                onClick = { onDownload() },
                                content = {
                                    Text(
                                        text = stringResource(R.string.download_offline),
                                        color = nornetorColors.primaryMediumBlue,
                                        fontWeight = FontWeight.Normal
                                    )
                                }
                            )
                        }
                    }
                )
                // Sits outside the card with a white background and bold text, and its only effect
                // is onDismiss. The top padding separates it from the card by 8dp.
                Button(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .height(54.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(13.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = nornetorColors.primaryWhite),
                    onClick = { onDismiss() },
                    content = {
                        Text(
                            text = stringResource(R.string.cancel),
                            color = nornetorColors.primaryMediumBlue,
                            fontWeight = FontWeight.Bold
                        )
                    }
                )
            }
        }
    }
}
