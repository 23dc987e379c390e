/*
 * Models the loading, display and error states of a screen that shows one user community group.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupState {
    init {
        freeze()
    }

    object Loading : CommunityGroupState()

    data class Display(val userCommunityGroup: UserCommunityGroup) : CommunityGroupState()

    /**
     * The message falls back to the error type's default when none is given.
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : CommunityGroupState()
}
