/*
 * Constraint block that anchors an element to the parent's top and to both sides.
 */
package fr.nornetor.views.explore.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainTopStartEndFillWidth : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // The width stretches from start to end, and with no bottom link the element stays at the
        // top.
        constrainScope.width = Dimension.fillToConstraints
    }
}
