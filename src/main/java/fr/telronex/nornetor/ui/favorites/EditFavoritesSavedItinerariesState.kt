/*
 * States for editing saved itineraries among favorites: idle, loading, success, or an error; each
 * instance is frozen when built.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class EditFavoritesSavedItinerariesState {
    init {
        freeze()
    }

    /**
     * Without an explicit message, the error type's default text is used.
     */
    data class Error( val error : ErrorStateType, val message : String = error.defaultMessage() ) : EditFavoritesSavedItinerariesState()
    data object Loading : EditFavoritesSavedItinerariesState()
    data object Success : EditFavoritesSavedItinerariesState()
    data object WaitForAction : EditFavoritesSavedItinerariesState()
}
