/*
 * Tracks a logs action through waiting, loading, and then success or an error whose message
 * defaults to the error type's text.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileLogsState {
    object WaitForAction : ProfileLogsState()
    object Loading : ProfileLogsState()
    object Success : ProfileLogsState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : ProfileLogsState()

    init {
        freeze()
    }
}
