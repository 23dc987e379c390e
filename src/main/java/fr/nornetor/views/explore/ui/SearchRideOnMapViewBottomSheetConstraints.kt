/*
 * Constraint block placing a view at the parent's bottom end, 16 dp from the end edge.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

import fr.nornetor.views.common.ui.BottomSheetParams

import kotlin.jvm.internal.Ref

class SearchRideOnMapViewBottomSheetConstraints(private val bottomSheetParam: Ref.ObjectRef<BottomSheetParams>): ((ConstrainScope) -> Unit) {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, margin = 16.dp)
        // Reads the reference on each call, so the margin tracks the latest stored params; a 56 dp
        // peek height gives a 72 dp bottom margin.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = bottomSheetParam.element.sheetPeekHeight + 16.dp)
    }
}
