/*
 * Constraint block that anchors an element to the parent's bottom-end corner, 16 dp from the end
 * edge. The bottom margin is computed from the referenced BottomSheetParams each time the block
 * runs, so it tracks the current peek height. For example, a peek height of 56.dp gives a bottom
 * margin of 72.dp.
 */
package fr.nornetor.views.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import fr.nornetor.views.common.ui.BottomSheetParams
import kotlin.jvm.internal.Ref

private class SearchPoiOnMapViewSheetConstraints(
    private val bottomSheetParam: Ref.ObjectRef<BottomSheetParams>,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(
            constrainScope.parent.end,
            margin = 16.dp,
        )
        // Keep the element above the peeking part of the bottom sheet
        constrainScope.bottom.linkTo(
            constrainScope.parent.bottom,
            margin = bottomSheetParam.element.sheetPeekHeight + 16.dp,
        )
    }
}
