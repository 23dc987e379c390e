/*
 * Loads the recommended community groups through the repository and publishes Loading, Display or
 * Error states on a read-only state flow backed by the base presenter's mutable state.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupsRecommendedPresenter(
    scope: CoroutineScope? = null,
    private val userCommunityGroupRepository: UserCommunityGroupRepository,
) : BasePresenter<UserCommunitiesRecommendedState>(UserCommunitiesRecommendedState.Loading, scope) {

    val state = _state.asStateFlow()

    fun load() = customScope.launch {
        // Resets to Loading first, so a reload shows progress again.
        _state.value = UserCommunitiesRecommendedState.Loading
        // Any exception from the fetch becomes an Error state; on success, each recommendation is
        // reduced to its group.
        runCatching {
            userCommunityGroupRepository.getRecommended()
        }.onSuccess { userCommunityGroupRecommended ->
            _state.value = UserCommunitiesRecommendedState.Display(
                userCommunityGroupRecommended.map { it.group }
            )
        }.onFailure { error ->
            _state.value = UserCommunitiesRecommendedState.Error(ErrorStateType.from(error))
        }
    }

}
