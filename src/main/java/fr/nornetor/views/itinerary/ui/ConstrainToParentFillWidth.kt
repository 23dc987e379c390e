/*
 * Pins a ConstraintLayout child to the parent's top and both sides and stretches its width between
 * them; the bottom stays unlinked.
 */
package fr.nornetor.views.itinerary.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ConstrainToParentFillWidth {

    operator fun invoke(node: ConstrainScope) {
        node.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
