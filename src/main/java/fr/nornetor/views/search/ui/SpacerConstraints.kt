/*
 * Places a spacer between the left and right buttons at full parent height. It starts at the left
 * button's end and ends at the right button's start.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SpacerConstraints(
    private val leftButton: ConstrainedLayoutReference,
    private val rightButton: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(leftButton.end)
            end.linkTo(rightButton.start)
        }
    }
}
