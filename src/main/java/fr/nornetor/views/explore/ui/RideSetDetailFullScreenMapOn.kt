/*
 * Sets the shared full-screen map flag to true, so any composition reading this MutableState sees
 * the map expanded.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState

private class RideSetDetailFullScreenMapOn(
    private val fullScreenMap: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        fullScreenMap.value = true
    }
}
