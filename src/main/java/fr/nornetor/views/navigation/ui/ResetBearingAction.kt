/*
 * An action that, when invoked, sets the map view model's bearing to 0.0.
 */
package fr.nornetor.views.navigation.ui

import fr.nornetor.views.map.viewmodels.MapViewModel

private class ResetBearingAction(
    private val mapBoxMapViewModel: MapViewModel,
) : () -> Unit {
    override fun invoke() {
        mapBoxMapViewModel.setBearing(0.0)
    }
}
