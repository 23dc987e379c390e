/*
 * Shows a full-width dialog whose content is pinned to the bottom of the screen, offering two
 * actions for a favorite place: modify and delete. Each action calls the matching callback the
 * caller supplies. Tapping the tinted area above the actions, tapping outside the dialog or
 * pressing back all call onDismiss. The modify and delete rows do not call onDismiss, so closing
 * the dialog after an action is up to the caller, for example by no longer composing it.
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
import fr.nornetor.views.common.ui.getNornetorColors

@Composable
fun FavoritesPlacesMenuDialog(
        onModify: () -> Unit,
        onDelete: () -> Unit,
        onDismiss :  () -> Unit
    ) {
    NornetorTheme {
        // usePlatformDefaultWidth = false lets the dialog span the whole screen width, so the
        // backdrop box and the action rows can fill it edge to edge.
        Dialog(
            onDismissRequest = {
                onDismiss()
            }, properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Inside a Compose Dialog, the view's parent provides the dialog window. Its dim
            // amount is set to 0.7 so the screen behind is strongly darkened. This runs on every
            // recomposition of the dialog content.
            val view = LocalView.current
            (view.parent as DialogWindowProvider).window.setDimAmount(0.7F)
            // Arrangement.Bottom, together with the weighted backdrop box, keeps the action column
            // against the bottom edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1F) gives this box the height left after the action column is measured,
                // so it works as a tap-to-dismiss backdrop. Its half-transparent gray tint adds to
                // the window dim.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                        .clickable(onClick = {
                            onDismiss()
                        })
                        .background(getNornetorColors().primaryVeryDarkGray.copy(alpha = 0.5F))
                )

                Column(
                    modifier = Modifier.background(getNornetorColors().primaryWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The padding comes before clickable, so the 5dp margin around the row does
                    // not react to taps. Only the inner area calls onModify.
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable(onClick = {
                                onModify()
                            }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(R.string.common_action_modify),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            color = getNornetorColors().primaryVeryDarkGray,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                    // The one-pixel-high light-gray divider separates the modify row from the
                    // delete row.
                    HorizontalDivider(thickness = 1.dp, color = getNornetorColors().primaryLightGray)
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable(onClick = {
                                onDelete()
                            }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Unlike the modify label, this one uses the theme's error color.
                        Text(
                            text = stringResource(R.string.common_action_delete),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            color = getNornetorColors().secondaryError,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
