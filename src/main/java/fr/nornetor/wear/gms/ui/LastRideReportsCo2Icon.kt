/*
 * Draws the CO2 drawable at chip icon size, meant for a Box such as a chip's icon slot.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Icon
import fr.nornetor.wear.gms.R

object LastRideReportsCo2Icon {
    @Composable
    fun BoxScope.invoke() {
        // The size modifier fixes the box to ChipDefaults.IconSize, and wrapContentSize then
        // centers the drawable inside it when its own size is smaller; an unspecified tint keeps
        // the drawable's own colors instead of applying the content color.
        Icon(
            painter = painterResource(id = R.drawable.ic_carbonne),
            contentDescription = null,
            modifier =
                Modifier
                    .size(ChipDefaults.IconSize)
                    .wrapContentSize(align = Alignment.Center),
            tint = Color.Unspecified,
        )
    }
}
