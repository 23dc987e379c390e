/*
 * Stretches an element from the parent's top down to the top of spacer, and across the parent's
 * full width.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SearchPoiButtonNavigationViewSpacerConstraints(
    private val spacer: ConstrainedLayoutReference
): (ConstrainScope) -> Unit  {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(spacer.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints makes the width the full span between the parent's start and end,
            // instead of the element's own width.
            width = Dimension.fillToConstraints
        }
    }
}
