package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

/**
 * The private constructor limits subclasses to those nested here.
 */
sealed class FavoritesSavedItinerariesState private constructor() {
    /**
     * This runs in the base class, so every subclass instance calls freeze().
     */
    init {
        // Freeze this state class and derived classes to prevent accidental changes to a state.
        freeze()
    }

    /** The saved itineraries are loaded with success and ready to be displayed. */
    data class Display(val favoriteSavedItineraries: List<SavedItinerary>) : FavoritesSavedItinerariesState()

    /** The favorite saved itineraries are being loaded. */
    data object Loading : FavoritesSavedItinerariesState()

    /** An error has occurred. */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : FavoritesSavedItinerariesState()
}
