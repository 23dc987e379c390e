/*
 * Places a composable at its parent's bottom-end corner, keeping 16 dp between it and the end and
 * bottom edges.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object RideSetDetailsMapBottomEndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
    }
}
