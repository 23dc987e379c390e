/*
 * Renders the statistics heading of the last ride reports screen as one item of a scaling lazy
 * list, which its receiver scope requires.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import androidx.wear.compose.material.Text
import fr.nornetor.wear.gms.R

object LastRideReportsTitle {
    @Composable
    fun ScalingLazyListItemScope.invoke() {
        // Full width plus center alignment centers the 14 sp heading across the entire list item.
        Text(
            text = stringResource(R.string.wear_statistics),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
