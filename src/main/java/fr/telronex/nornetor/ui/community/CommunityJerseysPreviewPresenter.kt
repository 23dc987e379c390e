/*
 * Loads the jersey holders of one community group from the repository and exposes the result as a
 * read-only state flow. The flow starts at Loading, and each load call moves it to Display or
 * Error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.repositories.JerseyRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityJerseysPreviewPresenter(
    scope: CoroutineScope? = null,
    private val jerseyRepository: JerseyRepository,
) : BasePresenter<CommunityJerseyPreviewState>(
    initialState = CommunityJerseyPreviewState.Loading,
    injectedScope = scope
) {
    val state: StateFlow<CommunityJerseyPreviewState> = _state.asStateFlow()

    /**
     * Returns the launched Job so callers can wait for or cancel the load. Each call first resets
     * the state to Loading, so a reload shows Loading until it finishes.
     */
    fun load(communityGroupId: Long): Job {
        return customScope.launch {
            _state.value = CommunityJerseyPreviewState.Loading

            // Anything thrown by the repository call becomes an Error state, mapped by
            // ErrorStateType.from, and does not escape the coroutine.
            runCatching {
                jerseyRepository.getJerseyHolderList(communityGroupId)
            }.onSuccess {
                // The holder list is turned into an immutable list before it is published.
                _state.value = CommunityJerseyPreviewState.Display(it.toImmutableList())
            }.onFailure {
                _state.value = CommunityJerseyPreviewState.Error(ErrorStateType.from(it))
            }
        }
    }

    companion object
}
