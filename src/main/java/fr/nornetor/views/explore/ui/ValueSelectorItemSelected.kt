/*
 * Handles a pick in the time/distance selector menu: records the picked index, closes the menu,
 * sets the entry mode, then calls onMenuSelected last so it sees the updated state.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection

class ValueSelectorItemSelected(
    private val index: Int,
    private val currentEntrySelection: MutableState<CurrentEntrySelection>,
    private val onMenuSelected: () -> Unit,
    private val selectedIndex: MutableState<Int>,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        selectedIndex.value = index
        expanded.value = false

        // Index 0 selects Time; any other index, for example 1, selects Distance.
        currentEntrySelection.value = if (selectedIndex.value == 0) CurrentEntrySelection.Time else CurrentEntrySelection.Distance

        onMenuSelected()
    }
}
