/*
 * Constrains an element to start 16 dp after the end of bssIcon, with its top on the parent's top.
 */
package fr.nornetor.views.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BikeStationAvaibilitiesViewIconTextConstraints(
    private val bssIcon: ConstrainedLayoutReference,
    private val freeSlotTxt: ConstrainedLayoutReference
): (ConstrainScope) -> Unit  {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(bssIcon.end, margin = 16.dp)
            // The bottom edge follows freeSlotTxt rather than the parent, so the element ends
            // where that reference ends.
            bottom.linkTo(freeSlotTxt.bottom)
        }
    }
}
