package fr.nornetor.views.common.charty.common.calculations

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import fr.nornetor.views.common.charty.elevation.model.ElevationChartPoint

/**
 * Places a chart point on the canvas: [y] is a height in pixels above the bottom of [bounds], so
 * the canvas y is bounds.height - y.
 */
fun dataToPoint(
    bounds: Size,
    x: Float,
    y: Float,
    distance: Float,
    elevation: Float,
    color: Color
): ElevationChartPoint = ElevationChartPoint(
    point = Offset(x, bounds.height - y),
    color = color,
    distance = distance,
    elevation = elevation
)
