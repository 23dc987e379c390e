/*
 * A constraint block that places the element 16 dp below the referenced speecher button and 16 dp
 * in from the parent's end edge. Its start and bottom stay unconstrained.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SpeecherButtonConstraints(
    private val speecherButton: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(speecherButton.bottom, margin = 16.dp)
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
    }
}
