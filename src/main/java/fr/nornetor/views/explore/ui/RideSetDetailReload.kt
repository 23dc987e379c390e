/*
 * Reloads the ride set details by calling the view model's load again with the view model's own
 * stored ride set id.
 */
package fr.nornetor.views.explore.ui

import fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel

internal class RideSetDetailReload(
    private val model: RideSetDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        model.load(model.rideSetId)
    }
}
