/*
 * Constraint lambda for Compose ConstraintLayout that centers an element horizontally in its
 * parent and stacks it directly under levelBadgeImage.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowLevelBadgeConstraints(private val levelBadgeImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ): Unit = with(scope) {
        start.linkTo(parent.start, 0.dp)
        end.linkTo(parent.end, 0.dp)
        // Zero margin leaves no gap under the badge.
        top.linkTo(levelBadgeImage.bottom, 0.dp)
    }
}
