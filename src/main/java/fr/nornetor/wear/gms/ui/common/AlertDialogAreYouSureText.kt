/*
 * Shows the localized are-you-sure question as small, centered text; the ColumnScope receiver
 * means it can only be called inside a Column.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Text
import fr.nornetor.wear.gms.R

@Composable
fun ColumnScope.AlertDialogAreYouSureText() {
    Text(
        text = stringResource(R.string.wear_are_you_sure),
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}
