/*
 * Constraint lambda that centers an element horizontally in its parent and places it below
 * levelName.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowLevelNameConstraints(private val levelName: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ): Unit = with(scope) {
        start.linkTo(parent.start, 0.dp)
        end.linkTo(parent.end, 0.dp)
        // The 10dp margin leaves a visible gap under levelName.
        top.linkTo(levelName.bottom, margin = 10.dp)
    }
}
