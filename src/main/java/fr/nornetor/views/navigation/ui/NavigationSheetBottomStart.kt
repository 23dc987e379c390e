/*
 * Pins a sheet to the parent's bottom-start corner: 124 dp above the bottom, 16 dp from the start.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object NavigationSheetBottomStart : (ConstrainScope) -> Unit {
	override fun invoke(sheet: ConstrainScope) {
		sheet.bottom.linkTo(sheet.parent.bottom, 124.dp)
		sheet.start.linkTo(sheet.parent.start, 16.dp)
	}
}
