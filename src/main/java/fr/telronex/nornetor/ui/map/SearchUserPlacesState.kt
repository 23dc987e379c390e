package fr.telronex.nornetor.ui.map

import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

/**
 * Representation for a state of the search user places screen
 */
sealed class SearchUserPlacesState {

    /**
     * [Loading] is used while the user places are being fetched
     */
    data object Loading : SearchUserPlacesState()

    /**
     * [Display] is used to show the user places sorted by type
     */
    data class Display(
        val favoriteHomes: List<UserPlace>,
        val favoriteWorks: List<UserPlace>,
        val favoriteUserPlaces: List<UserPlace>,
    ) : SearchUserPlacesState()

    /**
     * [Error] is used when fetching the user places failed
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : SearchUserPlacesState()

    /**
     * Runs for every subtype, including the Loading data object and each Display and Error
     * instance.
     */
    init {
        freeze()
    }
}
