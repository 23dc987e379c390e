/*
 * Constraint block that links all four edges of an element to the matching parent edges, centring
 * it on both axes with no margins.
 */
package fr.nornetor.views.explore.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopBottomStartEndToParent : (ConstrainScope) -> Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)

    }
}
