/*
 * States for editing favorite stations: idle, loading, success, or an error; each instance calls
 * freeze on construction.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class EditFavoritesStationsState {
    init {
        freeze()
    }

    /**
     * Without an explicit message, the error type supplies the text.
     */
    data class Error( val error : ErrorStateType, val message : String = error.defaultMessage() ) : EditFavoritesStationsState()
    data object Loading : EditFavoritesStationsState()
    data object Success : EditFavoritesStationsState()
    data object WaitForAction : EditFavoritesStationsState()
}
