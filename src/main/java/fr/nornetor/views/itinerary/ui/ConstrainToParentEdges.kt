/*
 * Links all four edges of a ConstraintLayout child to its parent, which centers a smaller child in
 * the parent.
 */
package fr.nornetor.views.itinerary.ui

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainToParentEdges {
    operator fun invoke(node: ConstrainScope) {
        node.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
