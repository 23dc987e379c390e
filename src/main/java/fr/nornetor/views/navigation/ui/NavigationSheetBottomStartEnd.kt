/*
 * Pins a sheet 124 dp above the parent's bottom and links it to both sides with 16 dp, so it is
 * centered between them.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object NavigationSheetBottomStartEnd : (ConstrainScope) -> Unit {
	override fun invoke(sheet: ConstrainScope) {
		sheet.bottom.linkTo(sheet.parent.bottom, 124.dp)
		sheet.start.linkTo(sheet.parent.start, 16.dp)
		sheet.end.linkTo(sheet.parent.end, 16.dp)
	}
}
