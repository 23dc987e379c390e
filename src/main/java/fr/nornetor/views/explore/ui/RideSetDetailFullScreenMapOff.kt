/*
 * Sets the shared full-screen map flag to false, so any composition reading this MutableState sees
 * the map collapsed.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState

private class RideSetDetailFullScreenMapOff(
    private val fullScreenMap: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        fullScreenMap.value = false
    }
}
