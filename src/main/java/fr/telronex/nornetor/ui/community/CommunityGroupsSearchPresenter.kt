/*
 * Searches paged public community groups that the user has not joined: load runs a fresh search
 * and loadMore appends the next page. Both share nextPageUrl and the accumulated communityGroups
 * list. Each update publishes an immutable snapshot with a hasMoreData flag to the state flow.
 * load must run first, because loadMore does nothing until a next path exists.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupsSearchPresenter(
    scope: CoroutineScope? = null,
    private val communityGroupRepository: CommunityGroupRepository,
) : BasePresenter<CommunityPublicGroupsState>(CommunityPublicGroupsState.Loading, scope) {

    /**
     * Null before the first load and after the last page, so loadMore does nothing while it is
     * null.
     */
    private var nextPageUrl: String? = null

    private var communityGroups = mutableListOf<CommunityGroup>()

    val state = _state.asStateFlow()

    fun load(search: String) = customScope.launch {
        _state.value = CommunityPublicGroupsState.Loading
        runCatching {
            communityGroupRepository.getFilteredNotJoinGroups(search)
        }.onSuccess { communityGroupPage ->
            nextPageUrl = communityGroupPage.nextPath
            // A new search replaces the list rather than appending to it.
            communityGroups =
                communityGroupPage.results.toMutableList()
            // hasMoreData is false when the next path is null or blank.
            _state.value = CommunityPublicGroupsState.Display(
                communityGroups = communityGroups.toImmutableList(),
                hasMoreData = communityGroupPage.nextPath.isNullOrBlank().not()
            )
        }.onFailure { throwable ->
            _state.value = CommunityPublicGroupsState.Error(ErrorStateType.from(throwable))
        }
    }

    fun loadMore() = customScope.launch {
        nextPageUrl?.let {
            runCatching {
                communityGroupRepository.getNextFilteredNotJoinGroups(it)
            }.onSuccess { communityGroupPage ->
                if (nextPageUrl != it) return@onSuccess
                nextPageUrl = communityGroupPage.nextPath
                communityGroups
                    .addAll(communityGroupPage.results.toMutableList())
                _state.value = CommunityPublicGroupsState.Display(
                    communityGroups = communityGroups.toImmutableList(),
                    hasMoreData = communityGroupPage.nextPath.isNullOrBlank().not()
                )
            }.onFailure { throwable ->
                _state.value = CommunityPublicGroupsState.Error(ErrorStateType.from(throwable))
            }
        }
    }
}
