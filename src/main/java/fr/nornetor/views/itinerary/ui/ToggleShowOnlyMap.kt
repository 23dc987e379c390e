/*
 * Click handler that flips the show-only-map flag, so each click reverses the previous one.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState

internal class ToggleShowOnlyMap(
    private val showOnlyMap: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showOnlyMap.value = !showOnlyMap.value
    }
}
