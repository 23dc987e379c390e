/*
 * Constraint lambda that places an element in the parent's top-start corner, inset 16 dp from both
 * the top and start edges.
 */
package fr.nornetor.views.record.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 16.dp)
        scope.start.linkTo(scope.parent.start, margin = 16.dp)
    }
}
