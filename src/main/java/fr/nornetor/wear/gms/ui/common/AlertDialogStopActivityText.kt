/*
 * Shows the localized stop-activity prompt as centered text inside a Column, keeping the default
 * font size rather than the smaller 12 sp of the are-you-sure line.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.wear.compose.material.Text
import fr.nornetor.wear.gms.R

@Composable
fun ColumnScope.AlertDialogStopActivityText() {
    Text(
        text = stringResource(R.string.wear_stop_activity),
        textAlign = TextAlign.Center
    )
}
