/*
 * Stretches a composable over its whole parent by linking its top, start, end and bottom edges to
 * the parent's, without margins.
 */
package fr.nornetor.views.explore.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object RideSetDetailsMapFillParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
