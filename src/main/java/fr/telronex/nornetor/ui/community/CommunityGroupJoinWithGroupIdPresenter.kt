/*
 * Joins a community group by id and publishes each step as a CommunityGroupJoinState, starting
 * from WaitingForAction; join() moves it to Loading, then to Success or Error from the repository
 * result.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupJoinWithGroupIdPresenter(
    scope: CoroutineScope? = null,
    private val communityGroupRepository: CommunityGroupRepository
) : BasePresenter<CommunityGroupJoinState>(CommunityGroupJoinState.WaitingForAction, scope) {

    val state: StateFlow<CommunityGroupJoinState> = _state.asStateFlow()

    /**
     * Each call launches its own coroutine and returns the Job, so with overlapping calls the last
     * to finish sets the final state.
     */
    fun join(groupId: Long): Job = customScope.launch {
        _state.value = CommunityGroupJoinState.Loading
        // Any exception thrown by the repository becomes an Error state through
        // ErrorStateType.from.
        runCatching {
            communityGroupRepository.joinCommunityGroupWithGroupId(groupId)
        }.onSuccess {
            _state.value = CommunityGroupJoinState.Success(it)
        }.onFailure {
            _state.value = CommunityGroupJoinState.Error(ErrorStateType.from(it))
        }
    }
}
