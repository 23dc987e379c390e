/*
 * Anchors a sheet to the parent's top, start and end with a 16 dp inset on each, leaving the
 * bottom unconstrained.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object NavigationSheetInsetTopStartEnd : (ConstrainScope) -> Unit {
    override fun invoke(sheet: ConstrainScope) {
        sheet.top.linkTo(sheet.parent.top, 16.dp)
        sheet.start.linkTo(sheet.parent.start, 16.dp)
        sheet.end.linkTo(sheet.parent.end, 16.dp)
    }
}
