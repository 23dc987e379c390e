/*
 * A constraint block that links each of the element's four edges to the matching edge of its
 * parent.
 */
package fr.nornetor.views.navigation.ui

import androidx.constraintlayout.compose.ConstrainScope

private object SheetContentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
