package fr.nornetor.views.common.charty.elevation.config

import androidx.compose.ui.graphics.Color

/**
 * [showMarkers] draws the start, end and marker icons above the curve; [chartBackgroundColor] fills
 * the area under it. Stroke sizes are in pixels.
 */
data class ElevationConfig(
    val showMarkers: Boolean = false,
    val chartBackgroundColor: Color = Color(0xFFE3ECF7),
    val pathStrokeSize: Float = 6f,
    val axisStrokeSize: Float = 2f,
    val markerStrokeSize: Float = 2f,
)

object ElevationConfigDefaults {
    fun elevationConfigDefaults() = ElevationConfig()
}
