/*
 * Constraint block that pins an element to the parent's top and stretches it across the full
 * width. The bottom is left unlinked, so height follows content.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object SearchPoiOnMapViewFillConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // With fillToConstraints, width spans between the start and end links instead of wrapping
        // content.
        constrainScope.width = Dimension.fillToConstraints
    }
}
