/*
 * Fixes a sheet 24 dp from the parent's start and 200 dp below its top.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object NavigationSheetTopStart : (ConstrainScope) -> Unit {
    override fun invoke(sheet: ConstrainScope) {
        sheet.start.linkTo(sheet.parent.start, 24.dp)
        sheet.top.linkTo(sheet.parent.top, 200.dp)
    }
}
