/*
 * Action that sets the map view model's bearing back to 0.0.
 */
package fr.nornetor.views.explore.ui

import fr.nornetor.views.map.viewmodels.MapViewModel

class ResetBearingAction(private val mapViewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        mapViewModel.setBearing(0.0)
    }

}
