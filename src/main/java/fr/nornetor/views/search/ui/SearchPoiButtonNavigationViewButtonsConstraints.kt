/*
 * Centers an element horizontally in the parent and holds it vertically between the bottom of
 * rightButton and the top of leftButton.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SearchPoiButtonNavigationViewButtonsConstraints(
    private val rightButton: ConstrainedLayoutReference,
    private val leftButton: ConstrainedLayoutReference
): (ConstrainScope) -> Unit  {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Which references sit above and below follows from these links, not from the
            // references' names.
            top.linkTo(rightButton.bottom)
            bottom.linkTo(leftButton.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
