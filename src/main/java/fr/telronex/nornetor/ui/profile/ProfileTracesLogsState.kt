/*
 * Lists the states a trace-logs screen moves through: waiting, loading, success without a payload,
 * and error.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileTracesLogsState {
    init {
        freeze(this)
    }

    object WaitForAction : ProfileTracesLogsState()

    object Loading : ProfileTracesLogsState()

    object Success : ProfileTracesLogsState()

    /**
     * message falls back to the error type's own default message when none is given.
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : ProfileTracesLogsState()
}
