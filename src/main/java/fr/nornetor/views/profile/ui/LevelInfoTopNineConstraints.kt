/*
 * Singleton constraint lambda that centers an element horizontally in its parent, 9dp below the
 * parent's top.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object LevelInfoTopNineConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ): Unit = with(scope) {
        start.linkTo(parent.start, 0.dp)
        end.linkTo(parent.end, 0.dp)
        top.linkTo(parent.top, 9.dp)
    }
}
