/*
 * Map click callback that shows the centre-to-location button and ignores the click point.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState

import fr.nornetor.core.engine.GeoPoint

class ShowCenterButtonOnMapClick(private val showCenterToLocationButton: MutableState<Boolean>) :
    (GeoPoint) -> Unit {
    override fun invoke(clickPoint: GeoPoint) {
        // Writing only when the value is false avoids a redundant state write.
        if (!showCenterToLocationButton.value) {
            showCenterToLocationButton.value = true
        }
    }
}
