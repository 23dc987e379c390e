/*
 * Extends the stations presenter with a station kept in a companion-level field, so every instance
 * reads and writes one shared value, and with a creation flag taken from the saved state.
 */
package fr.nornetor.views.favorites.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.telronex.nornetor.data.userBikeStation.UserBikeStation
import fr.telronex.nornetor.data.userBikeStation.repositories.UserBikeStationsRepository
import fr.telronex.nornetor.ui.favorites.FavoritesStationsPresenter
import javax.inject.Inject

@HiltViewModel
class FavoritesBikeStationsViewModel @Inject constructor(
    userBikeStationsRepository: UserBikeStationsRepository,
    savedStateHandle: SavedStateHandle,
    val fileDownloadManager: FileDownloadManager
) : FavoritesStationsPresenter(null, userBikeStationsRepository) {

    // Shared across all instances of this view model
    var currentUserBikeStation: UserBikeStation?
        get() = Companion.currentUserBikeStation
        set(value) {
            Companion.currentUserBikeStation = value
        }

    companion object {
        /**
         * Outlives any single view model: a station set by one instance stays visible to later
         * ones until it is replaced or set to null.
         */
        private var currentUserBikeStation: UserBikeStation? = null
    }

    var isCreation: Boolean = savedStateHandle.get<Boolean>("isCreation") ?: true
}
