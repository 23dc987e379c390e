/*
 * Tracks a delete-trace action from waiting, through loading, to success or an error whose message
 * falls back to the error type's default text.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileDeleteTraceState {
    object WaitForAction : ProfileDeleteTraceState()
    object Loading : ProfileDeleteTraceState()
    object Success : ProfileDeleteTraceState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : ProfileDeleteTraceState()

    init {
        freeze()
    }
}
