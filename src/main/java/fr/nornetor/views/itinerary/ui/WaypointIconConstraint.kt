/*
 * Builds the constraint lambda for a waypoint card, pinned to the parent's top, bottom and start.
 */
package fr.nornetor.views.itinerary.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class WaypointIconConstraint(val icon: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        // The end links to the given reference's start, so the card is laid out before that
        // reference, here the remove button.
        scope.end.linkTo(icon.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }

}

/**
 * Constraints of a waypoint card: between the parent's start and the remove button.
 */
internal fun cardConstraints(removeButton: ConstrainedLayoutReference): (ConstrainScope) -> Unit =
    WaypointIconConstraint(removeButton)
