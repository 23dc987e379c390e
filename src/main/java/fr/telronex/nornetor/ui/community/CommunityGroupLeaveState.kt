/*
 * Models the states a group leave goes through as a sealed hierarchy; Error's message defaults to
 * the error type's default text, and each instance passes itself to freeze on construction.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupLeaveState {
    object Loading: CommunityGroupLeaveState()
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : CommunityGroupLeaveState()
    object Success: CommunityGroupLeaveState()
    object WaitingForAction: CommunityGroupLeaveState()

    init {
        freeze(this)
    }
}
