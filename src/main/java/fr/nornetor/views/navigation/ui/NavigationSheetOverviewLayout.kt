/*
 * Pins a sheet 16 dp from the parent's end and picks its top anchor by the overview flag.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class NavigationSheetOverviewLayout(
	private val isOverview: Boolean,
	private val navigationInstructions: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
	override fun invoke(sheet: ConstrainScope) {
		// When not in overview it sits 16 dp below the instructions; in overview it sits 16 dp
		// below the parent's top.
		if (!isOverview) {
			sheet.top.linkTo(navigationInstructions.bottom, 16.dp)
		} else {
			sheet.top.linkTo(sheet.parent.top, 16.dp)
		}
		sheet.end.linkTo(sheet.parent.end, 16.dp)
	}
}
