package fr.nornetor.views.itinerary.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint set for the block placed between two other blocks.
 *
 * When measured:
 * 1. Its start is constrained by the end of the start block
 * 2. Its end is constrained by the start of the end block
 * 3. Its top is constrained to the top of the parent
 * 4. Its bottom is constrained to the bottom of the parent
 * 5. It fills horizontally the gap between the two blocks
 *
 * @param startBlock Reference to the block before this one
 * @param endBlock Reference to the block after this one
 */
private class FillBetweenBlocksConstraints(
        private val startBlock: ConstrainedLayoutReference,
        private val endBlock: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        // Linking both top and bottom to the parent centers the block vertically, while its height
        // still wraps content.
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.start.linkTo(startBlock.end)
        constraintScope.end.linkTo(endBlock.start)
        constraintScope.bottom.linkTo(constraintScope.parent.bottom)

        // fillToConstraints makes the width exactly the gap from startBlock's end to endBlock's
        // start, and it depends on both horizontal links above.
        constraintScope.width = Dimension.fillToConstraints
    }
}
