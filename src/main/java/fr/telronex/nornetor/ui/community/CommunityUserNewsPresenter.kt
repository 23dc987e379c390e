/*
 * Loads user news from the remote source page by page, pairs each item with its group's photo from
 * the group repository, and publishes Loading, Display or Error through state. _load fetches one
 * page and replaces the shared items list, while loadMore fetches the page at the stored
 * nextPageUrl and appends to that same list. loadMore depends on an earlier successful load having
 * set nextPageUrl.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityUserNewsPresenter(
    scope: CoroutineScope? = null,
    private val communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    private val userCommunityGroupRepository: UserCommunityGroupRepository
) : BasePresenter<CommunityUserNewsState>(CommunityUserNewsState.Loading, scope) {

    /**
     * Next page path from the last successful response; null before any load succeeds and after a
     * response without a next path, which turns loadMore into a no-op.
     */
    private var nextPageUrl: String? = null
    /**
     * Items gathered across pages; _load clears it, loadMore extends it, and each Display gets a
     * snapshot of it.
     */
    private var items: MutableList<CommunityUserNewsStateModel> = mutableListOf()
    private var loadMoreJob: Job? = null
    val state = _state.asStateFlow()

    fun load() = customScope.launch {
        _load()
    }

    /**
     * Emits Loading first, so any shown list gives way to the loading state until the fetch ends;
     * url is handed to the data source unchanged.
     */
    suspend fun _load(url: String? = null) {
        _state.value = CommunityUserNewsState.Loading
        runCatching {
            communityNewsRemoteDataSource.loadUserNewsWithPath(url)
        }.onSuccess { newsListModel ->
            nextPageUrl = newsListModel.nextPath
            // Clearing makes a reload start over instead of appending to earlier pages.
            items.clear()
            newsListModel.results.forEach { news ->
                val groupModel = userCommunityGroupRepository[news.communityGroupId]

                // An unknown group, or a group without a photo, gives an empty photo URL instead
                // of null.
                val groupPhoto = groupModel?.group?.photo.orEmpty()
                items.add(
                    CommunityUserNewsStateModel(
                        communityGroupNews = news,
                        communityGroupPhotoUrl = groupPhoto
                    )
                )
            }
            // hasMoreData is false when nextPath is null or blank, so "" gives false and any
            // non-blank path gives true.
            _state.value = CommunityUserNewsState.Display(
                items = items.toImmutableList(),
                hasMoreData = newsListModel.nextPath?.isNotBlank() ?: false
            )
        }.onFailure { throwable ->
            _state.value = CommunityUserNewsState.Error(
                error = ErrorStateType.from(throwable)
            )
        }
    }
    /**
     * While an earlier loadMore job is still active, that same job is returned, so repeated calls
     * during a fetch send no second request; otherwise a new job is launched and stored.
     */
    fun loadMore() = loadMoreJob?.takeIf { it.isActive } ?: customScope.launch {
        if (nextPageUrl != null) {
            // Unlike _load, no Loading state is emitted. On failure Error replaces the list, but
            // items and nextPageUrl keep their values, so the next loadMore retries the same page.
            runCatching {
                communityNewsRemoteDataSource.loadUserNewsWithPath(nextPageUrl)
            }.onSuccess { newsListModel ->
                nextPageUrl = newsListModel.nextPath
                val newsStateModels = newsListModel.results.map { news ->
                    val groupModel = userCommunityGroupRepository[news.communityGroupId]
                    val groupPhoto = groupModel?.group?.photo.orEmpty()

                    CommunityUserNewsStateModel(
                        communityGroupNews = news,
                        communityGroupPhotoUrl = groupPhoto
                    )
                }
                items.addAll(newsStateModels)
                _state.value = CommunityUserNewsState.Display(
                    items = items.toImmutableList(),
                    hasMoreData = newsListModel.nextPath?.isNotBlank() ?: false
                )
            }.onFailure { throwable ->
                _state.value = CommunityUserNewsState.Error(
                    error = ErrorStateType.from(throwable)
                )
            }
        }
    }.also { loadMoreJob = it }
}
