package fr.nornetor.views.common.ui

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SlideUpBehavior @OptIn(ExperimentalMaterialApi::class) constructor(
    val effectValue: Float = 0.0f,
    val bottomSheetScaffoldState: BottomSheetScaffoldState,
    /** Visible height of the sheet, from the bottom of the screen to its top edge. */
    val currentHeight: Dp = 0.dp,
) {

    /**
     * True only at exactly 1f; values such as 0.99f count as not expanded.
     */
    @OptIn(ExperimentalMaterialApi::class)
    val isExpanded: Boolean
        get() = effectValue == 1f
}
