/*
 * Predicate over sheet values that returns true for every value given.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.material3.SheetValue

private object RememberSheetAlwaysTrue : (SheetValue) -> Boolean {
	override fun invoke(sheetValue: SheetValue): Boolean {
		return true
	}
}
