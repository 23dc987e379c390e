package fr.nornetor.views.common.charty.common.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [padding]: horizontal room around a chart; [barCornerRadius]: rounded bar tops; [height]: a bar's thickness. */
data class ChartDimens(
    val padding: Dp = 16.dp,
    val barCornerRadius: Dp = 0.dp,
    val height: Dp = 8.dp,
)

object ChartDimensDefaults {
    fun chartDimesDefaults() = ChartDimens()
}
