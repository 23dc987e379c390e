/*
 * Shows a Wear OS confirmation alert whose body is the given name, with a dismiss button and a
 * stop button that only forward their clicks to the caller's callbacks. Visibility depends
 * entirely on showDialog, so the caller owns that state and must set it false in its callbacks to
 * close the alert.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.dialog.Alert
import fr.nornetor.wear.gms.R

@Composable
fun AlertDialog(
    name: String,
    showDialog: Boolean = false,
    onDismiss: () -> Unit = {},
    onStop: () -> Unit = {}
) {
    // With the default of false nothing is composed, so callers must pass showDialog = true for
    // the alert to appear.
    if (showDialog) {
        // The title comes from a string resource, while the two button labels are fixed English
        // text.
        Alert(
            title = {
                Text(
                    text = stringResource(
                        R.string.wear_alert_title
                    ),
                    textAlign = TextAlign.Start
                )
            },
            negativeButton = {
                Button(
                    onClick = { onDismiss() },
                    colors = ButtonDefaults.secondaryButtonColors(),
                    content = { Text("Dismiss") }
                )
            },
            positiveButton = {
                Button(
                    onClick = { onStop() },
                    content = { Text("Stop Nav") }
                )
            },
            contentPadding = PaddingValues(
                start = 10.dp,
                end = 10.dp,
                top = 24.dp,
                bottom = 32.dp
            ),
            content = {
                Text(
                    text = name,
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}

@Preview
@Composable
fun AlertDialogPreview() {
    // Only name and showDialog are passed, so both buttons use the empty default callbacks and do
    // nothing when tapped.
    AlertDialog(
        name = stringResource(
            R.string.wear_alert_name
        ),
        showDialog = true
    )
}
