package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SpeecherButtonConstraints(
    private val speecherButton: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The element sits 16 dp below the speecher button and 16 dp from the parent end. Start
        // and bottom are left unlinked.
        constrainAs.top.linkTo(speecherButton.bottom, margin = 16.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
    }
}
