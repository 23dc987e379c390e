/*
 * States for editing favorite places: idle, loading, success, or an error; every instance calls
 * freeze when built.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class EditFavoritesPlacesState {
    init {
        freeze()
    }

    /**
     * The message falls back to the error type's default text.
     */
    data class Error( val error : ErrorStateType, val message : String = error.defaultMessage() ) : EditFavoritesPlacesState()
    data object Loading : EditFavoritesPlacesState()
    data object Success : EditFavoritesPlacesState()
    data object WaitForAction : EditFavoritesPlacesState()
}
