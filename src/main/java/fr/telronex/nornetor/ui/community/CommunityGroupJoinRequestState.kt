/*
 * Defines the states a join request passes through: waiting, loading, success with the returned
 * UserCommunityRequestGroup, or an error; every instance calls freeze() when constructed.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.UserCommunityRequestGroup
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupJoinRequestState {
    init {
        freeze()
    }

    object Loading : CommunityGroupJoinRequestState()
    object WaitingForAction : CommunityGroupJoinRequestState()
    data class Success(val userCommunityRequestGroup: UserCommunityRequestGroup) :
        CommunityGroupJoinRequestState()

    /**
     * The message defaults to the error type's own text, so callers need only pass the
     * ErrorStateType.
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) :
        CommunityGroupJoinRequestState()
}
