/*
 * Joins a community group by invitation code on the presenter's coroutine scope and exposes the
 * outcome as a read-only state flow that starts at WaitingForAction.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupJoinWithInvitationCodePresenter(
    scope: CoroutineScope? = null,
    val communityGroupRepository: CommunityGroupRepository
) : BasePresenter<CommunityGroupJoinState>(CommunityGroupJoinState.WaitingForAction, scope) {

    val state = _state.asStateFlow()

    /**
     * No Loading state is published, so observers keep the previous state until the call ends; a
     * success carries the repository's result, and any thrown error goes through
     * ErrorStateType.from.
     */
    fun join(invitationCode: String) = customScope.launch {
        runCatching {
            communityGroupRepository.joinCommunityGroupWithInvitationCode(invitationCode)
        }.onSuccess {
            _state.value = CommunityGroupJoinState.Success(it)
        }.onFailure {
            _state.value = CommunityGroupJoinState.Error(ErrorStateType.from(it))
        }
    }
}
