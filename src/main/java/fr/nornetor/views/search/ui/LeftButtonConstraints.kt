/*
 * Pins a left-hand button to its parent's full height, from the parent's start edge to the start
 * of a given spacer reference.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LeftButtonConstraints(private val spacer: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(spacer.start)
            // The width fills the space between the parent's start and the spacer, so moving the
            // spacer resizes the button.
            width = Dimension.fillToConstraints
        }
    }
}
