/*
 * Loads a group's news for a preview and publishes the outcome as a state flow. Each load call
 * launches a coroutine that moves the state to Loading, fetches the news remotely, then sets
 * Display or Error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupNewsPreviewPresenter(
    scope: CoroutineScope? = null,
    val communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    val userCommunityGroupRepository: UserCommunityGroupRepository,
) : BasePresenter<CommunityGroupNewsPreviewState>(CommunityGroupNewsPreviewState.Loading, scope) {

    /**
     * A read-only view, so observers see every change but only this presenter can write the state.
     */
    val state = _state.asStateFlow()

    fun load(groupId: Long) =
        customScope.launch {
            // Reset first so that a repeated call shows Loading again instead of the previous
            // result or error.
            _state.value = CommunityGroupNewsPreviewState.Loading
            runCatching {
                communityNewsRemoteDataSource.loadGroupNews(groupId)
            }.onSuccess { news ->
                // Only the first three news are shown in the preview
                val newsViewModels = news.take(3).map {
                    // The path is null when the repository has no entry for this item's group or
                    // that group has no photo.
                    val photoPath =
                        userCommunityGroupRepository.get(it.communityGroupId)?.group?.photo
                    CommunityGroupNewsPreviewStateModel(it, photoPath)
                }.toImmutableList()
                _state.value =
                    CommunityGroupNewsPreviewState.Display(newsViewModels)
            }.onFailure { exception ->
                val errorType = ErrorStateType.from(exception)
                // Any exception from the remote load ends here as an Error state.
                _state.value = CommunityGroupNewsPreviewState.Error(errorType)
            }

        }

    companion object
}
