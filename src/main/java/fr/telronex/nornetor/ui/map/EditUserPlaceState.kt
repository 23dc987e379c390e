package fr.telronex.nornetor.ui.map

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

/**
 * Representation for a state of the edit user place screen
 */
sealed class EditUserPlaceState {

    /**
     * [WaitForAction] is used while no edition is in progress
     */
    data object WaitForAction : EditUserPlaceState()

    /**
     * [Loading] is used while a user place is being saved
     */
    data object Loading : EditUserPlaceState()

    /**
     * [Error] is used when saving a user place failed
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : EditUserPlaceState()

    /**
     * [Success] is used when a user place has been saved
     */
    data object Success : EditUserPlaceState()

    /**
     * Runs for every subtype, since each one extends this class, so freeze() applies to the data
     * objects as well as to each Error instance.
     */
    init {
        freeze()
    }
}
