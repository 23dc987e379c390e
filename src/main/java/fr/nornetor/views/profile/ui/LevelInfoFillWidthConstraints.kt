/*
 * Singleton constraint lambda that anchors an element to its parent's start, end and top, with
 * fillToConstraints stretching its width across the full span between those anchors.
 */
package fr.nornetor.views.profile.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object LevelInfoFillWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ): Unit = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        width = Dimension.fillToConstraints
    }
}
