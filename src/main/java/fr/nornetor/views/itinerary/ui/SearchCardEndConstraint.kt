package fr.nornetor.views.itinerary.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Fills from searchCard's end to the parent's end, vertically centred by the paired top and bottom
 * links.
 */
private class SearchCardEndConstraint(val searchCard: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(searchCard.end)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

/**
 * Constraints of a waypoint's remove button: after the card, up to the parent's end.
 */
internal fun removeButtonConstraints(searchCard: ConstrainedLayoutReference): (ConstrainScope) -> Unit =
    SearchCardEndConstraint(searchCard)
