/*
 * Constraint block placing a sheet under the instructions reference, 16 dp in from the parent's
 * start.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class NavigationSheetBelowInstructions(
    private val navigationInstructions: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(sheet: ConstrainScope) {
        // Zero margin keeps the sheet touching the instructions.
        sheet.top.linkTo(navigationInstructions.bottom, 0.dp)
        sheet.start.linkTo(sheet.parent.start, 16.dp)
    }
}
