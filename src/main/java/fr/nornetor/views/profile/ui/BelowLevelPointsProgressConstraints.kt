/*
 * Constraint lambda that centers an element horizontally in its parent and places it 8dp below
 * levelPointsProgress.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowLevelPointsProgressConstraints(private val levelPointsProgress: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ): Unit = with(scope) {
        // Linking both start and end to the parent centers the element horizontally.
        start.linkTo(parent.start, 0.dp)
        end.linkTo(parent.end, 0.dp)
        top.linkTo(levelPointsProgress.bottom, 8.dp)
    }
}
