/*
 * Tracks a request to join a community group: idle until acted on, loading, success with the
 * joined group, or an error whose message defaults from its type.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupJoinState {
    init {
        freeze()
    }

    object WaitingForAction : CommunityGroupJoinState()
    object Loading : CommunityGroupJoinState()
    data class Success(val userCommunityGroup: UserCommunityGroup) : CommunityGroupJoinState()
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) :
        CommunityGroupJoinState()
}
