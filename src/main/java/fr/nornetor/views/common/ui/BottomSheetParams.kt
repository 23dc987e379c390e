/*
 * Holds look and sizing settings for a bottom sheet; sheetElevation is the only one that can
 * change after construction.
 */
package fr.nornetor.views.common.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BottomSheetParams(
    val roundedCornerRadius: Dp = 24.dp,
    val sheetPeekHeight: Dp = 250.dp,
    var sheetElevation: Dp = 8.dp,
    val sheetGestureEnabled: Boolean = true,
    val backgroundColor: Color? = null,
    val handleColor: Color? = null,
    val maxHeight: Dp? = null,
)
