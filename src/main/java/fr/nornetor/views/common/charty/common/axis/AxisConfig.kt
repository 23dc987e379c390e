package fr.nornetor.views.common.charty.common.axis

import androidx.compose.ui.graphics.Color

/**
 * Axis colours and labels. The elevation chart reads [textColor] (labels and the distance axis)
 * and [yAxisColor] (the dashed elevation lines); the bar chart reads the yAxis and xAxis settings.
 */
data class AxisConfig(
    val textColor: Color = Color(0xFF8A939B),
    val yAxisColor: Color = Color(0xFFD5DADF),
    val showYAxis: Boolean = false,
    val yAxisCount: Int = 2,
    val yAxisLabel: String = "",
    val yAxisLabelColor: Color = Color(0xFF8A939B),
    val xAxisLabelColor: Color = Color(0xFF8A939B),
    val yAxisMarkerLabelColor: Color = Color(0xFF8A939B),
    val yAxisLineColor: Color = Color(0xFF8A939B),
    val yAxisGridColor: Color = Color(0xFFF0F2F4),
)

object AxisConfigDefaults {
    fun axisConfigDefaults(isDarkMode: Boolean) = if (isDarkMode) {
        AxisConfig(textColor = Color(0xFFB0B7BE), yAxisColor = Color(0xFF4A525A))
    } else {
        AxisConfig(textColor = Color(0xFF8A939B), yAxisColor = Color(0xFFD5DADF))
    }
}
