/*
 * Constraint block that places an element 16dp from the parent's end and centres it vertically
 * between 10dp top and bottom margins.
 */
package fr.nornetor.views.common.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object NavigationHeaderMenuEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, 10.dp)
            end.linkTo(
                parent.end,
                16.dp
            )
            bottom.linkTo(parent.bottom, 10.dp)
        }
    }
}
