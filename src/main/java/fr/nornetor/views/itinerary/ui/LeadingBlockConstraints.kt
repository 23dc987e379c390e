package fr.nornetor.views.itinerary.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint set for the leading block.
 *
 * When measured:
 * 1. At the top it aligns itself with the top of the parent
 * 2. Horizontally, it is placed between the start of the parent and the start of the middle block
 * 3. Its width wraps its content
 *
 * @param middleBlock Reference to the middle block of the layout
 */
private class LeadingBlockConstraints(private val middleBlock: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        // Only the top is linked vertically, so the block sits at the parent's top instead of
        // being centered.
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.start.linkTo(constraintScope.parent.start)
        // With start and end both linked and a wrapContent width, the block is centered in the
        // space left of middleBlock.
        constraintScope.end.linkTo(middleBlock.start)

        constraintScope.width = Dimension.wrapContent
    }
}
