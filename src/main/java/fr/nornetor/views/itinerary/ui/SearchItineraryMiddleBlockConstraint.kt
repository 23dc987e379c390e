/*
 * Builds a constraint lambda that pins an element to the parent's top, bottom and end.
 */
package fr.nornetor.views.itinerary.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SearchItineraryMiddleBlockConstraint(val middleBlock: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        // Start follows the given block's end, so the element sits to that block's right.
        scope.start.linkTo(middleBlock.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }

}
