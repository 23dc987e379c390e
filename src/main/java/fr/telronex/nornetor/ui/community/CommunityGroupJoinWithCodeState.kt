/*
 * Defines the states of joining a group by code. WaitingForAction and SubmitError both carry the
 * CommunityGroup, so the group stays available after a failed submit, while Error carries no
 * group.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupJoinWithCodeState {
    init {
        freeze()
    }

    object Loading : CommunityGroupJoinWithCodeState()
    data class WaitingForAction(val group: CommunityGroup) : CommunityGroupJoinWithCodeState()
    data class Success(val userCommunityGroup: UserCommunityGroup) :
        CommunityGroupJoinWithCodeState()

    /**
     * As with Error, the message defaults to the error type's own text when none is given.
     */
    data class SubmitError(
        val group: CommunityGroup,
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : CommunityGroupJoinWithCodeState()

    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) :
        CommunityGroupJoinWithCodeState()
}
