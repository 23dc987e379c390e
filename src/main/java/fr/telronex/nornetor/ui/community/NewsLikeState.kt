/*
 * Sealed states for liking a news item: loading, waiting for the user, an error with a default
 * message, or whether the item ends up liked.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class NewsLikeState {
    init {
        freeze(this)
    }

    data object Loading: NewsLikeState()
    data object WaitForAction: NewsLikeState()
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()): NewsLikeState()
    data class Success(val liked: Boolean): NewsLikeState()
}
