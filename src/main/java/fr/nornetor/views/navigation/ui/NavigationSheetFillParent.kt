/*
 * Anchors a sheet to the parent's top, start and end with zero margins, leaving its bottom edge
 * unconstrained.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object NavigationSheetFillParent : (ConstrainScope) -> Unit {
    override fun invoke(sheet: ConstrainScope) {
        sheet.top.linkTo(sheet.parent.top, 0.dp)
        sheet.start.linkTo(sheet.parent.start, 0.dp)
        sheet.end.linkTo(sheet.parent.end, 0.dp)
    }
}
