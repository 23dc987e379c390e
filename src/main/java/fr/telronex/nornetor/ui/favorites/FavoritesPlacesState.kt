/*
 * The favorites screen can be in one of three states: loading, showing three lists of places by
 * type, or showing an error with a message. Every instance goes through freeze in the shared init
 * block.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class FavoritesPlacesState {

    init {

        freeze(this)
    }

    data object Loading : FavoritesPlacesState()

    data class Display(
            val favoriteHomes: List<UserPlace>,
            val favoriteWorks: List<UserPlace>,
            val favoriteUserPlaces: List<UserPlace>
    ) : FavoritesPlacesState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : FavoritesPlacesState()

}
