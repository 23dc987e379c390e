/*
 * Constraint block that spans an element between the parent's start and end, with a 16 dp end
 * margin, and rests it 16 dp above the sheet's peek height.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import fr.nornetor.views.common.ui.BottomSheetParams

import kotlin.jvm.internal.Ref

class ConstrainEndStartBottomWrapWidth(private val bottomSheetParam: Ref.ObjectRef<BottomSheetParams>) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, margin = 16.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(
            constrainScope.parent.bottom,
            margin = bottomSheetParam.element.sheetPeekHeight + 16.dp
        )
        // A wrap-content width keeps the element at its own size, placed between the start and end
        // links rather than stretched across them.
        constrainScope.width = Dimension.wrapContent
    }

}
