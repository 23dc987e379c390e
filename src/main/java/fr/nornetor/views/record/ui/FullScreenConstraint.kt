/*
 * Constraint lambda that pins an element to the parent's top, start and end, with its bottom edge
 * chosen by the full-screen flag each time it is invoked.
 */
package fr.nornetor.views.record.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FullScreenConstraint(
    private val liveStatsCard: ConstrainedLayoutReference,
    private val isFullScreen: MutableState<Boolean>,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)

        // Outside full screen, the bottom stops at the live stats card's top so the element ends
        // above the card. In full screen, it stretches to the parent's bottom.
        if (!isFullScreen.value) {
            scope.bottom.linkTo(liveStatsCard.top)
        } else {
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }
}
