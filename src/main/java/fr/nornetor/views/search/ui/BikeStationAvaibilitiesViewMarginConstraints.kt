/*
 * Pins an element to the parent's start and keeps an 8 dp inset from both the parent's top and its
 * bottom edge.
 */
package fr.nornetor.views.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object BikeStationAvaibilitiesViewMarginConstraints: (ConstrainScope) -> Unit  {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = 8.dp)
            bottom.linkTo(parent.bottom, margin = 8.dp)
            start.linkTo(parent.start)
        }
    }
}
