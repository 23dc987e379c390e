package fr.nornetor.views.common.charty.bar.config

/** [showXAxisValues] writes each bar's label under it; [barWidthRatio] is the share of its slot a bar fills. */
data class BarConfig(
    val showXAxisValues: Boolean = true,
    val barWidthRatio: Float = 0.6f,
)
