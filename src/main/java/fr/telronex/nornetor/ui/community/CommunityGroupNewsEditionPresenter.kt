/*
 * Drives the news edit screen through one state flow. load reads a news item directly on the
 * caller's thread. create and update run in the presenter's scope, set LoadingAfterAction first,
 * and end with ActionSuccess or an Error. Each call overwrites whatever state the previous call
 * left.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.community.repositories.CommunityGroupNewsRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

open class CommunityGroupNewsEditionPresenter(scope: CoroutineScope? = null,
                                         val communityGroupNewsRepository: CommunityGroupNewsRepository
): BasePresenter<NewsEditionState>(NewsEditionState.Loading,
    injectedScope = scope) {





    val state = _state.asStateFlow()

    /**
     * Nothing here suspends or launches, so Loading is replaced right away. A news item the
     * repository cannot find becomes an Unknown error.
     */
    fun load(newsId: Long) {
        _state.value = NewsEditionState.Loading
        val news = communityGroupNewsRepository.get(newsId)
        if (news != null) {
            _state.value = NewsEditionState.Display(news)
        } else {
            _state.value = NewsEditionState.Error(ErrorStateType.Unknown())
        }
    }

    fun create(
        groupId : Long,
               isAnonymous: Boolean,
           photo: ByteArray?,
           photoName: String,
           text: String?,
           title: String?,
           linkLabel: String?,
           linkUrl: String?
               ) = customScope.launchCatching {
        _state.value = NewsEditionState.LoadingAfterAction
        // Exceptions from the repository are caught here and mapped through ErrorStateType.from,
        // so they never reach launchCatching.
        runCatching {
            communityGroupNewsRepository
                .create(groupId,isAnonymous, photo, photoName,text, title, linkLabel,linkUrl)
        }.onSuccess {
            _state.value = NewsEditionState.ActionSuccess
        }.onFailure {
            _state.value = NewsEditionState.Error(ErrorStateType.from(it))
        }
    }
    fun update(newsId: Long,
               photo: ByteArray?,
               photoName: String,
               deletePhoto: Boolean,
               text: String?,
               title: String?,
               linkLabel: String?,
               linkUrl: String?
               ) = customScope.launchCatching {
        _state.value = NewsEditionState.LoadingAfterAction
        runCatching {
            val news = communityGroupNewsRepository.get(newsId)
            if (news == null) {
                _state.value = NewsEditionState.Error(ErrorStateType.Unknown())
                // runCatching is inlined, so these returns exit the whole launched block.
                // onSuccess and onFailure are then skipped, and the error set just above stays as
                // the final state.
                return@launchCatching
            } else {
                // news is non nullable

                if (!news.isEditable) {
                    _state.value = NewsEditionState.Error(ErrorStateType.NotAllowed)
                    return@launchCatching
                } else {
                    // The group id comes from the stored news, not from the caller. When
                    // deletePhoto is true, the literal text "null" is sent in place of photoName.
                    communityGroupNewsRepository.update(news.communityGroupId, newsId, photo, if (deletePhoto) "null" else photoName, text, title, linkLabel, linkUrl)
                }
            }

        }.onSuccess {news ->
            if (news != null) {
                // The value checked here is the result of update, so a null result counts as
                // failure even when no exception was thrown.
                _state.value = NewsEditionState.ActionSuccess
            } else {
                _state.value = NewsEditionState.Error(ErrorStateType.Unknown())
            }

        }.onFailure {
            _state.value = NewsEditionState.Error(ErrorStateType.from(it))
        }
    }
}
