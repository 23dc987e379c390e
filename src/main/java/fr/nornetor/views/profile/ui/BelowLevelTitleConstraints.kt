/*
 * Constraint lambda that centers an element horizontally in its parent and places it flush against
 * the bottom of levelTitle, with no margin.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowLevelTitleConstraints(private val levelTitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ): Unit = with(scope) {
        start.linkTo(parent.start, 0.dp)
        end.linkTo(parent.end, 0.dp)
        top.linkTo(levelTitle.bottom, 0.dp)
    }
}
