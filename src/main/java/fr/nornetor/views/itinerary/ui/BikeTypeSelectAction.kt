package fr.nornetor.views.itinerary.ui

import fr.telronex.nornetor.ui.itineraries.BikeType

/**
 * Action to handle bike type selection.
 *
 * This class is responsible for handling the selection of a bike type. When invoked:
 * 1. It updates the current bike type
 *
 * @param updateCurrentBikeType Callback to update the current bike type
 * @param bikeType The bike type to be selected
 */
private class BikeTypeSelectAction(
        private val updateCurrentBikeType: (BikeType) -> Unit,
        private val bikeType: BikeType
) : () -> Unit {
    /**
     * Passes the bike type fixed at construction, so each tab's instance always selects its own
     * type.
     */
    override fun invoke() {
        updateCurrentBikeType(bikeType)
    }
}
