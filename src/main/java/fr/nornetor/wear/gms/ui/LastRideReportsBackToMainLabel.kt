/*
 * Supplies the label text for returning to the main screen in white, 12 sp and medium weight; as a
 * RowScope extension it must run inside a Row, such as a chip's label slot.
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

object LastRideReportsBackToMainLabel {
    @Composable
    fun RowScope.invoke() {
        Text(
            text = stringResource(id = R.string.wear_back_to_main_screen),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
