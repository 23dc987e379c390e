/*
 * Renders the caption comparing the ride with car emissions inside a Row, such as a chip's
 * secondary label slot.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Text
import fr.nornetor.wear.gms.R

object LastRideReportsCo2Label {
    @Composable
    fun RowScope.invoke() {
        // The 8 sp size and fixed non-white color set this caption apart from the 12 sp white
        // labels.
        Text(
            text = stringResource(id = R.string.wear_by_car_you_would_have_emitted),
            color = Color(0xFF666666),
            fontSize = 8.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
