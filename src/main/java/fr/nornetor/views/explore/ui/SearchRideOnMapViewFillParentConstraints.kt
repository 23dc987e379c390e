/*
 * Links all four edges of a view to its parent. This block sets no width or height, so the view
 * keeps its default size and is centered on both axes.
 */
package fr.nornetor.views.explore.ui

import androidx.constraintlayout.compose.ConstrainScope

object SearchRideOnMapViewFillParentConstraints : ((ConstrainScope) -> Unit) {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
