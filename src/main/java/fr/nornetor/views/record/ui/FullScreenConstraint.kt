package fr.nornetor.views.record.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FullScreenConstraint(
    private val liveStatsCard: ConstrainedLayoutReference,
    private val isFullScreen: MutableState<Boolean>,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)

        // Outside full screen the view ends at the live stats card's top so the card stays
        // visible; in full screen it fills the parent.
        if (!isFullScreen.value) {
            constrainAs.bottom.linkTo(liveStatsCard.top)
        } else {
            constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        }
    }
}
