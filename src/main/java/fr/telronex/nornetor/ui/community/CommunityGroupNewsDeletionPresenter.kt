/*
 * Deletes a community group news item. delete first sets Loading. It refuses items whose
 * isEditable is false with a NotAllowed error, without calling the repository. Otherwise it
 * deletes by group id and news id, then ends in Success or in an Error built from the thrown
 * exception. The state is exposed read-only through state.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.community.CommunityGroupNews
import fr.telronex.nornetor.data.community.repositories.CommunityGroupNewsRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class CommunityGroupNewsDeletionPresenter(
    scope: CoroutineScope? = null,
    private val communityGroupNewsRepository: CommunityGroupNewsRepository
) : BasePresenter<NewsDeletionState>(
    NewsDeletionState.WaitingForAction,
    scope
) {
    /**
     * Read-only view of _state, moving from WaitingForAction to Loading and then Success or Error.
     */
    val state: StateFlow<NewsDeletionState> = _state.asStateFlow()

    fun delete(communityGroupNews: CommunityGroupNews): Job =
        customScope.launchCatching {
            _state.value = NewsDeletionState.Loading
            val communityGroupNewsToBeDeleted = communityGroupNews
            runCatching {
                if (!communityGroupNewsToBeDeleted.isEditable) {
                    _state.value = NewsDeletionState.Error(ErrorStateType.NotAllowed)
                    // runCatching is inline, so this return leaves the whole launchCatching block;
                    // neither onSuccess nor onFailure runs, and NotAllowed stays as the final
                    // state.
                    return@launchCatching
                }
                communityGroupNewsRepository.delete(
                    communityGroupNewsToBeDeleted.communityGroupId,
                    communityGroupNewsToBeDeleted.id
                )
            }.onSuccess {
                _state.value = NewsDeletionState.Success
            }.onFailure { t ->
                _state.value = NewsDeletionState.Error(ErrorStateType.from(t))
            }
        }
}
