/*
 * Constrains an element between two referenced elements, 16dp from each, and centres it vertically
 * in the parent.
 */
package fr.nornetor.views.common.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class NavigationHeaderTitleConstraints(
    private val backButton: ConstrainedLayoutReference,
    private val crossButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(
                backButton.end,
                16.dp
            )
            end.linkTo(
                crossButton.start,
                16.dp
            )
            bottom.linkTo(parent.bottom)
            // Width becomes the space between the linked edges, so a long title is squeezed rather
            // than overlapping either reference.
            width = Dimension.fillToConstraints
        }
    }
}
