/*
 * Pins an element to the parent's start and to both the top and bottom of the parent, with no
 * margins.
 */
package fr.nornetor.views.search.ui

import androidx.constraintlayout.compose.ConstrainScope

private object BikeStationAvaibilitiesViewParentConstraints: (ConstrainScope) -> Unit  {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
