/*
 * Fetches a short preview of user news: page one, requested with three items, each paired with its
 * group's photo and published as Loading, Display or Error through state. It keeps no list or
 * paging state, so each load call refetches and replaces the whole preview.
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

open class CommunityUserNewsPreviewPresenter(
    scope: CoroutineScope? = null,
    private val communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    private val userCommunityGroupRepository: UserCommunityGroupRepository
) : BasePresenter<CommunityUserNewsPreviewState>(CommunityUserNewsPreviewState.Loading, scope) {

    val state = _state.asStateFlow()

    companion object {
        // Page size sent with the request, so the preview holds this many items if the source
        // honours it.
        private const val NUMBER_ITEM_PER_PAGE = 3
    }

    fun load() = customScope.launch {
        _state.value = CommunityUserNewsPreviewState.Loading
        runCatching {
            // Always page 1; the preview never advances, whatever nextPath says.
            communityNewsRemoteDataSource.loadUserNewsWithPage(1, NUMBER_ITEM_PER_PAGE)
        }.onSuccess { newsListModel ->
            val items = newsListModel.results.map { news ->
                val groupModel = userCommunityGroupRepository[news.communityGroupId]
                // A missing group or photo gives an empty string instead of null.
                val groupPhoto = groupModel?.group?.photo.orEmpty()

                CommunityUserNewsPreviewStateModel(
                    communityGroupNews = news,
                    communityGroupPhotoUrl = groupPhoto
                )
            }

            // hasMoreData is true only for a non-blank nextPath, signalling that more news exists
            // beyond these items.
            _state.value = CommunityUserNewsPreviewState.Display(
                items = items.toImmutableList(),
                hasMoreData = newsListModel.nextPath?.isNotBlank() ?: false
            )
        }.onFailure { throwable ->
            _state.value = CommunityUserNewsPreviewState.Error(
                error = ErrorStateType.from(throwable)
            )
        }
    }

}
