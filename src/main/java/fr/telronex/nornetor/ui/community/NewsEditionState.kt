/*
 * Sealed states for editing a community group news item: loading, the news to display, a finished
 * action, reloading after an action, or an error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroupNews
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class NewsEditionState {
    init {
        freeze(this)
    }

    data object Loading: NewsEditionState()
    data object ActionSuccess: NewsEditionState()

    data object LoadingAfterAction: NewsEditionState()
    /**
     * The message defaults to the error type's own default text.
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()): NewsEditionState()
    data class Display(val news: CommunityGroupNews): NewsEditionState()
}
