/*
 * Constraint block that anchors a view to the parent's top and stretches its width between the
 * parent's start and end; the height is left to the view.
 */
package fr.nornetor.views.explore.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SearchRideOnMapViewTopStartEndConstraints : ((ConstrainScope) -> Unit) {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
    }
}
