package fr.nornetor.views.common.charty.elevation

import androidx.compose.ui.graphics.Color

/** One span of a cubic spline: y = a + b·dx + c·dx² + d·dx³, drawn in [color]. */
data class SplineCoefficient(val a: Double, val b: Double, val c: Double, val d: Double, val color: Color)
