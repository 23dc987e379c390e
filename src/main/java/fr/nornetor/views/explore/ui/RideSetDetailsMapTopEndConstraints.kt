/*
 * Places a composable at its parent's top-end corner, keeping 16 dp between it and the end and top
 * edges.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object RideSetDetailsMapTopEndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
        scope.top.linkTo(scope.parent.top, margin = 16.dp)
    }
}
