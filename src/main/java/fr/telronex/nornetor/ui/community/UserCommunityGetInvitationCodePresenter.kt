/*
 * Fetches an invitation code for a community group and publishes the outcome as
 * UserCommunityGetInvitationCodeState. The state starts as Loading. get(id) runs the repository
 * call in customScope and then replaces the state with Success or Error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class UserCommunityGetInvitationCodePresenter(
    scope: CoroutineScope? = null,
    private val userCommunityGroupRepository: UserCommunityGroupRepository
) : BasePresenter<UserCommunityGetInvitationCodeState>(UserCommunityGetInvitationCodeState.Loading, scope) {

    /**
     * Read-only view of the presenter's mutable state, for collectors in the UI.
     */
    val state = _state.asStateFlow()



    /**
     * Returns the launched Job. The state is not set back to Loading first, so an earlier Success
     * or Error stays visible until this fetch finishes.
     */
    fun get(id: Long) = customScope.launch {
        // Any exception from the repository becomes an Error state through ErrorStateType.from
        // instead of propagating out of the coroutine.
        runCatching {
            userCommunityGroupRepository.getInvitationCode(id)
        }.onSuccess { userCommunityGroupInvitation ->
            _state.value = UserCommunityGetInvitationCodeState.Success(userCommunityGroupInvitation)
        }.onFailure { throwable ->
            _state.value = UserCommunityGetInvitationCodeState.Error(
                ErrorStateType.from(throwable)
            )
        }
    }

}
