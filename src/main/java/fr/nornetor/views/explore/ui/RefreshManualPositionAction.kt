/*
 * Action that refreshes the map's last manual position and then hides the centre-to-location
 * button by setting its state to false.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState

import fr.nornetor.views.map.viewmodels.MapViewModel

class RefreshManualPositionAction(
    private val mapViewModel: MapViewModel,
    private val showCenterToLocationButton: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        mapViewModel.refreshLastManualMapPosition()
        showCenterToLocationButton.value = false
    }
}
