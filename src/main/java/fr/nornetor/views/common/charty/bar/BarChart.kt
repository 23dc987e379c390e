/*
 * Draws a bar chart on one Compose canvas and turns taps into bar clicks. Gridlines and their
 * labels are drawn first, so bars paint over them. Bar positions come from getTopLeft, and the
 * same equal-width slots map a tap's x back to a bar. Axis texts sit at negative x or below the
 * canvas height, outside its bounds.
 */
package fr.nornetor.views.common.charty.bar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import fr.nornetor.views.common.charty.bar.common.calculations.getTopLeft
import fr.nornetor.views.common.charty.bar.config.BarConfig
import fr.nornetor.views.common.charty.bar.model.BarData
import fr.nornetor.views.common.charty.common.axis.AxisConfig
import fr.nornetor.views.common.charty.common.axis.AxisConfigDefaults
import fr.nornetor.views.common.charty.common.dimens.ChartDimens
import fr.nornetor.views.common.charty.common.dimens.ChartDimensDefaults

/**
 * Vertical bars scaled to the largest value. The y-axis values and unit are drawn left of the
 * canvas and the bar labels below it, in the room the caller's padding leaves.
 */
@Composable
fun BarChart(
    data: List<BarData>,
    color: Color,
    onBarClick: (BarData) -> Unit,
    modifier: Modifier = Modifier,
    chartDimens: ChartDimens = ChartDimensDefaults.chartDimesDefaults(),
    axisConfig: AxisConfig = AxisConfigDefaults.axisConfigDefaults(isSystemInDarkTheme()),
    barConfig: BarConfig = BarConfig(),
) {
    val textMeasurer = rememberTextMeasurer()
    // Falls back to 1 when the list is empty or no value is positive, so the divisions below never
    // divide by zero.
    val maxValue = data.maxOfOrNull { it.yValue }?.takeIf { it > 0f } ?: 1f

    Canvas(
        modifier = modifier.pointerInput(data) {
            detectTapGestures { offset ->
                if (data.isNotEmpty()) {
                    // Each bar owns a slot of width/size px: on a 300 px canvas with 3 bars, a tap
                    // at x=250 gives index 2. getOrNull drops a tap that lands past the last slot.
                    val index = (offset.x / (size.width.toFloat() / data.size)).toInt()
                    data.getOrNull(index)?.let(onBarClick)
                }
            }
        }
    ) {
        if (axisConfig.showYAxis) {
            // At least one interval, so count is never zero. The loop draws count+1 lines, from
            // the baseline (i=0, in the axis colour) up to the top.
            val count = axisConfig.yAxisCount.coerceAtLeast(1)
            for (i in 0..count) {
                val y = size.height - size.height * i / count
                drawLine(
                    color = if (i == 0) axisConfig.yAxisLineColor else axisConfig.yAxisGridColor,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = 2f
                )
                // With maxValue 5 and count 2, the labels read 0, 2.5 and 5.
                val label = formatAxisValue(maxValue * i / count)
                val style = TextStyle(color = axisConfig.yAxisMarkerLabelColor, fontSize = 10.sp)
                val layout = textMeasurer.measure(label, style)
                // Right-aligned 8 px left of x=0 and centred vertically on its line.
                drawText(
                    textMeasurer = textMeasurer,
                    text = label,
                    topLeft = Offset(-layout.size.width - 8f, y - layout.size.height / 2f),
                    style = style
                )
            }
            if (axisConfig.yAxisLabel.isNotEmpty()) {
                val style = TextStyle(color = axisConfig.yAxisLabelColor, fontSize = 10.sp)
                val layout = textMeasurer.measure(axisConfig.yAxisLabel, style)
                // The unit sits one and a half text heights above the top line.
                drawText(
                    textMeasurer = textMeasurer,
                    text = axisConfig.yAxisLabel,
                    topLeft = Offset(-layout.size.width - 8f, -layout.size.height * 1.5f),
                    style = style
                )
            }
        }

        // The axis is still drawn when there are no bars.
        if (data.isEmpty()) return@Canvas
        val xAxisSpacing = size.width / data.size
        val barWidth = xAxisSpacing * barConfig.barWidthRatio
        val cornerRadius = chartDimens.barCornerRadius.toPx()
        data.forEachIndexed { index, bar ->
            val ratio = (bar.yValue / maxValue).coerceIn(0f, 1f)
            // The ratio is clamped to 0..1, so a negative value draws no bar. Passing the canvas
            // height as the maximum puts the bar top at height·(1−ratio).
            val topLeft = getTopLeft(index, xAxisSpacing, barConfig.barWidthRatio, size, ratio, size.height)
            drawRoundRect(
                color = color,
                topLeft = topLeft,
                size = Size(barWidth, size.height * ratio),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
            if (barConfig.showXAxisValues) {
                // The label is centred under its bar and starts 4 px below the canvas.
                val label = bar.xValue.toString()
                val style = TextStyle(color = axisConfig.xAxisLabelColor, fontSize = 10.sp)
                val layout = textMeasurer.measure(label, style)
                drawText(
                    textMeasurer = textMeasurer,
                    text = label,
                    topLeft = Offset(topLeft.x + (barWidth - layout.size.width) / 2f, size.height + 4f),
                    style = style
                )
            }
        }
    }
}

/** Whole values without decimals, others with one: 2.0 gives "2", 2.5 gives "2.5". */
private fun formatAxisValue(value: Float): String =
    if (value % 1f == 0f) value.toInt().toString() else String.format("%.1f", value)
