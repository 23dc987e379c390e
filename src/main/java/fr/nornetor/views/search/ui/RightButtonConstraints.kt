/*
 * Pins a right-hand button to its parent's full height, from the end of a given spacer reference
 * to the parent's end edge.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class RightButtonConstraints(private val spacer: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(spacer.end)
            end.linkTo(parent.end)
            // The width fills the space between the spacer and the parent's end, so moving the
            // spacer resizes the button.
            width = Dimension.fillToConstraints
        }
    }
}
