/*
 * States of a news deletion: idle, loading, error or success.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class NewsDeletionState {

    object WaitingForAction: NewsDeletionState(){}
    object Loading: NewsDeletionState(){}
    /**
     * message defaults to the error's own default text unless one is given.
     */
    data class Error(val error: ErrorStateType,
                     val message: String = error.defaultMessage()): NewsDeletionState(){}

    object Success: NewsDeletionState(){}
    /**
     * Runs for every instance, each object included, as it is built.
     */
    init {
        freeze<NewsDeletionState>(this)
    }
}
