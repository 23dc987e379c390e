/*
 * Matches a saver's save function: it stores only the sheet's current value and ignores the scope.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.saveable.SaverScope

private object SheetStateSaverValue : (SaverScope, SheetState) -> SheetValue {
    override fun invoke(saverScope: SaverScope, sheetState: SheetState) = sheetState.currentValue
}
