/*
 * Adds to the places presenter a place stored in the companion, shared by all instances, and a
 * creation flag read from the saved state.
 */
package fr.nornetor.views.favorites.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.repositories.UserPlacesRepository
import fr.telronex.nornetor.ui.favorites.FavoritesPlacesPresenter
import javax.inject.Inject

@HiltViewModel
class FavoritesPlacesViewModel @Inject constructor(
    userPlaceRepository: UserPlacesRepository,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
) : FavoritesPlacesPresenter(null, userPlaceRepository, analyticsTracker) {

    // Shared across all instances of this view model
    var currentUserPlace: UserPlace?
        get() = Companion.currentUserPlace
        set(value) {
            Companion.currentUserPlace = value
        }

    companion object {
        private var currentUserPlace: UserPlace? = null
    }

    /**
     * Read once at construction; when the key is absent the flag is true, and later assignments
     * change only this instance.
     */
    var isCreation: Boolean = savedStateHandle.get<Boolean>("isCreation")?: true
}
