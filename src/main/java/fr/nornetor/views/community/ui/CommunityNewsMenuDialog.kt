package fr.nornetor.views.community.ui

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
 * Bottom-anchored action menu over a dimmed full-width dialog; tapping an item only calls its
 * callback, so the caller must stop composing this dialog itself after edit or delete, while back
 * press, outside tap and the empty area above call onDismiss.
 */
@Composable
fun CommunityNewsMenuDialog(
    onEditNews: () -> Unit,
    onDeleteNews: () -> Unit,
    onDismiss: () -> Unit
) {
    NornetorTheme {
        // Setting usePlatformDefaultWidth to false lets the content span the whole screen width
        // instead of the platform's narrower default dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Darken the area behind the bottom menu
            val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
            // The cast works only because this code runs inside the Dialog composable, whose view
            // parent provides the dialog window, and moving it elsewhere would throw a
            // ClassCastException; the window dim amount runs from 0 for no dimming to 1 for fully
            // black.
            dialogWindowProvider.window.setDimAmount(0.7f)
            // The weighted Box takes all height left over after the menu column is measured, which
            // pushes the menu to the bottom of the screen.
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
                // Empty space above the menu; tapping it dismisses the dialog
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable(onClick = onDismiss)
                )
                // Only this column gets a background, so the area above the menu stays transparent
                // and shows the dimmed window behind it.
                Column(
                    modifier = Modifier
                        .background(nornetorColors.primaryWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Because padding comes before clickable, the 5dp margin around each item does
                    // not respond to taps.
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable(onClick = onEditNews)
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            text = stringResource(R.string.common_action_modify),
                            color = nornetorColors.primaryVeryDarkGray,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    // Divider between the two actions.
                    Divider(
                        thickness = 1.dp,
                        color = nornetorColors.primaryLightGray
                    )
                    Box(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()
                            .clickable(onClick = onDeleteNews)
                    ) {
                        // The delete label uses a red color, unlike the gray edit label, to mark
                        // the destructive action.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            text = stringResource(R.string.common_action_delete),
                            color = nornetorColors.primaryMediumRed,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }
        }
    }
}
