package fr.nornetor.views.common.ui

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

data class SlideUpBehavior @OptIn(ExperimentalMaterialApi::class) constructor(
    val effectValue: Float = 0.0f,
    val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {

    /**
     * True only at exactly 1f; values such as 0.99f count as not expanded.
     */
    @OptIn(ExperimentalMaterialApi::class)
    val isExpanded: Boolean
        get() = effectValue == 1f
}
