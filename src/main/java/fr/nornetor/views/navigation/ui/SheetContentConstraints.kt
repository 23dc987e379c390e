package fr.nornetor.views.navigation.ui

import androidx.constraintlayout.compose.ConstrainScope

private object SheetContentConstraints : (ConstrainScope) -> Unit {
    /**
     * Links all four edges to the parent, so the sheet content spans the whole layout.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
