package fr.nornetor.views.explore.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the same four parent edges as ConstrainTopBottomStartEndToParent in a different order, and
 * each edge is set independently, so the order does not change the result.
 */
object ConstrainTopStartEndBottomToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

}
