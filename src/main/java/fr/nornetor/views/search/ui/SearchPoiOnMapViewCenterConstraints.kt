/*
 * Constraint block that links all four edges of an element to its parent. Opposing links on each
 * axis centre it horizontally and vertically, while it keeps its own size.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope

private object SearchPoiOnMapViewCenterConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
