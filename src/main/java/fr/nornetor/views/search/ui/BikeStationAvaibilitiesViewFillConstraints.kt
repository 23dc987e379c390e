/*
 * Stretches an element over the parent's full height and across the horizontal gap from the end of
 * bikeAvailableTxt to the parent's end.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BikeStationAvaibilitiesViewFillConstraints(
    private val bikeAvailableTxt: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(bikeAvailableTxt.end)
            // fillToConstraints sets the width to that gap, so the element grows to fill it rather
            // than keeping its own width.
            width = Dimension.fillToConstraints
        }
    }
}
