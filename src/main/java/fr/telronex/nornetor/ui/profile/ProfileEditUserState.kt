/*
 * Tracks a user edit from waiting, through loading, to success or an error whose message defaults
 * to the error type's text.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileEditUserState {
    object WaitForAction : ProfileEditUserState()
    object Loading : ProfileEditUserState()
    object Success : ProfileEditUserState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : ProfileEditUserState()

    init {
        freeze()
    }
}
