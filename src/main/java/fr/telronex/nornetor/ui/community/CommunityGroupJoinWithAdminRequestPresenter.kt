/*
 * Drives a join request that goes through an admin: requestJoin moves the shared state from
 * WaitingForAction to Loading, calls the repository, then settles on Success with the returned
 * request group or on Error. stateReset puts the state back to WaitingForAction. The state is held
 * in the base presenter's _state and only exposed read-only.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class CommunityGroupJoinWithAdminRequestPresenter(
    scope: CoroutineScope? = null,
    private val communityGroupRepository: CommunityGroupRepository
) : BasePresenter<CommunityGroupJoinRequestState>(
    CommunityGroupJoinRequestState.WaitingForAction,
    scope
) {
    /**
     * Read-only view of _state; subscribers see each transition set by requestJoin and stateReset.
     */
    val state: StateFlow<CommunityGroupJoinRequestState> = _state.asStateFlow()

    fun requestJoin(groupId: Long, firstName: String, lastName: String): Job =
        customScope.launchCatching {
            _state.value = CommunityGroupJoinRequestState.Loading
            // runCatching turns any repository failure into an Error state via
            // ErrorStateType.from, so the launched job ends normally instead of throwing.
            runCatching {
                communityGroupRepository.joinCommunityGroupWithAdminRequest(
                    groupId,
                    firstName,
                    lastName
                )
            }.onSuccess { communityGroup ->
                _state.value = CommunityGroupJoinRequestState.Success(communityGroup)
            }.onFailure { t ->
                _state.value = CommunityGroupJoinRequestState.Error(ErrorStateType.from(t))
            }
        }

    fun stateReset() {
        _state.value = CommunityGroupJoinRequestState.WaitingForAction
    }
}
