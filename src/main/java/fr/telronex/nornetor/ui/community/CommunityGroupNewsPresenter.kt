/*
 * Loads a group's news from the remote data source and publishes Loading, then Display or Error.
 * Each news item is paired with its group's photo from the user community group repository, so a
 * group that repository does not return gives a null photo.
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

open class CommunityGroupNewsPresenter(
    scope: CoroutineScope? = null,
    private val communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    private val userCommunityGroupRepository: UserCommunityGroupRepository
) : BasePresenter<CommunityGroupNewsState>(CommunityGroupNewsState.Loading, scope) {

    val state = _state.asStateFlow()

    fun load(groupId: Long) = customScope.launch {
        _state.value = CommunityGroupNewsState.Loading
        runCatching {
            communityNewsRemoteDataSource.loadGroupNews(groupId)
        }.onSuccess {

            // The lookup uses each item's own communityGroupId, not the groupId argument, with one
            // repository call per item; an exception thrown here is outside runCatching, so
            // onFailure does not handle it.
            val list = it.map { communityNews ->
                CommunityGroupNewsStateModel(
                    communityNews,
                    userCommunityGroupRepository.get(communityNews.communityGroupId)?.group?.photo
                )
            }

            // An empty news list still gives Display with an empty list, not an Error.
            _state.value = CommunityGroupNewsState.Display(list.toImmutableList())
        }.onFailure {
            _state.value = CommunityGroupNewsState.Error(ErrorStateType.from(it))
        }
    }
}
