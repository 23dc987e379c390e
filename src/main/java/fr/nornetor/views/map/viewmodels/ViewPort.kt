package fr.nornetor.views.map.viewmodels

/**
 * Part of the map hidden by the screen's panels, as percentages of the map view's width (left,
 * right) and height (top, bottom).
 */
data class ViewPort(
    val left: Double = 0.0,
    val top: Double = 0.0,
    val right: Double = 0.0,
    val bottom: Double = 0.0,
)
