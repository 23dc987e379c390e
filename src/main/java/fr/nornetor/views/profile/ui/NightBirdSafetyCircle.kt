/*
 * Fills a circle in the given color, centered on the drawing area.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Circle drawn behind content in NightBirdSafetyInfoView in RewardsCard.kt.
private class NightBirdSafetyCircle(private val circleColor: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The radius is the larger side divided by 1.6, so a 100 by 60 area gives 62.5, which
        // spills past every edge.
        drawScope.drawCircle(
            color = circleColor,
            radius = drawScope.size.maxDimension / 1.6f
        )
    }
}
