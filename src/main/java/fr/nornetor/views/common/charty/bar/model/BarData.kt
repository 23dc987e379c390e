package fr.nornetor.views.common.charty.bar.model

/** A bar: [xValue] is its label, [yValue] its height (callers convert it in place to a display unit). */
data class BarData(val xValue: Any, var yValue: Float)
