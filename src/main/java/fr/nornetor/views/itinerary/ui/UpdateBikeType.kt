/*
 * Callback that forwards each chosen bike type straight to the itinerary search view model,
 * without checking or storing it here.
 */
package fr.nornetor.views.itinerary.ui

import fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel
import fr.telronex.nornetor.ui.itineraries.BikeType

internal class UpdateBikeType(
    private val itinerarySearchViewModel: ItinerarySearchViewModel
) : (BikeType) -> Unit {

    override fun invoke(value: BikeType) {
        itinerarySearchViewModel.updateCurrentBikeType(value)
    }
}
