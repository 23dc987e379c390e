/*
 * Adds to the saved-itineraries presenter an itinerary kept in the companion, so every instance
 * sees the one last set, plus a creation flag taken from the saved state.
 */
package fr.nornetor.views.favorites.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRepository
import fr.telronex.nornetor.ui.favorites.FavoritesSavedItinerariesPresenter
import javax.inject.Inject

@HiltViewModel
class FavoritesSavedItinerariesViewModel @Inject constructor(
    savedItineraryRepository: SavedItineraryRepository,
    savedStateHandle: SavedStateHandle,
    val fileDownloadManager: FileDownloadManager
) : FavoritesSavedItinerariesPresenter(null, savedItineraryRepository) {

    // Shared across all instances of this view model
    var currentSavedItinerary: SavedItinerary?
        get() = Companion.currentSavedItinerary
        set(value) {
            Companion.currentSavedItinerary = value
        }

    companion object {
        /**
         * Process-wide storage behind currentSavedItinerary; it stays set after the view model is
         * cleared, until something assigns a new value or null.
         */
        private var currentSavedItinerary: SavedItinerary? = null
    }

    var isCreation: Boolean = savedStateHandle.get<Boolean>("isCreation")?: true
}
