/*
 * Sends a like or unlike for one news item and reports progress through state. It starts at
 * WaitForAction, moves to Loading on a click, then ends with Success holding the repository's
 * result or with Error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.community.repositories.CommunityGroupNewsRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

open class CommunityGroupNewsNewsLikePresenter(scope: CoroutineScope? = null,
                                          val newsRepository: CommunityGroupNewsRepository): BasePresenter<NewsLikeState>(NewsLikeState.WaitForAction,
    injectedScope = scope) {

    val state = _state.asStateFlow()
    /**
     * Each click launches its own coroutine, so rapid clicks can overlap, and whichever finishes
     * last sets the state.
     */
    fun onLikeClicked(newsId: Long, isLiked : Boolean) = customScope.launchCatching {
        _state.value = NewsLikeState.Loading
        runCatching {
            newsRepository.like(newsId,isLiked)
        }.onSuccess {
            _state.value = NewsLikeState.Success(it)
        }.onFailure {
            _state.value = NewsLikeState.Error(ErrorStateType.from(it))
        }
    }

}
