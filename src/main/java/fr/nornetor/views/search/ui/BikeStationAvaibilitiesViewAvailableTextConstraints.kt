/*
 * Constrains a layout element to sit directly below bikeAvailableTxt, 16 dp after the end of
 * bssIcon, with its bottom held on the parent's bottom.
 */
package fr.nornetor.views.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BikeStationAvaibilitiesViewAvailableTextConstraints(
    private val bikeAvailableTxt: ConstrainedLayoutReference,
    private val bssIcon: ConstrainedLayoutReference
): (ConstrainScope) -> Unit  {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Top and bottom anchors together keep the element in the space between
            // bikeAvailableTxt and the parent's bottom edge.
            top.linkTo(bikeAvailableTxt.bottom)
            start.linkTo(bssIcon.end, margin = 16.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
