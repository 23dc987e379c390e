/*
 * Profile screen states: user data to show, loading, or an error with its message.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileUserState {

    data class Display(val model: ProfileUserStateModel) : ProfileUserState()

    object Loading : ProfileUserState()

    /**
     * When no message is passed, it comes from error.defaultMessage().
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : ProfileUserState()

    init {
        freeze()
    }
}
