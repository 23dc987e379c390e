/*
 * Positions one bar on the canvas, centred horizontally in its own slot.
 */
package fr.nornetor.views.common.charty.bar.common.calculations

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/* Top-left corner of the bar at the given index */
fun getTopLeft(
    index: Int,
    xAxisSpacing: Float,
    barFraction: Float,
    canvasSize: Size,
    yValueRatio: Float,
    barMaxHeight: Float
): Offset {
    // Spacing 100, fraction 0.6 and index 2 give x = 200 + 20 = 220; y counts up from the canvas
    // bottom by the scaled height.
    return Offset(
        xAxisSpacing * index + (xAxisSpacing * (1 - barFraction) / 2),
        canvasSize.height - yValueRatio * barMaxHeight
    )
}
