/*
 * Screen states for the news preview: loading, a list with a more-data flag, or an error carrying
 * a message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityUserNewsPreviewState {
    /**
     * Runs for every instance, including the Loading object.
     */
    init {
        freeze()
    }

    object Loading : CommunityUserNewsPreviewState()

    data class Display(
        val items: List<CommunityUserNewsPreviewStateModel>,
        val hasMoreData: Boolean
    ) : CommunityUserNewsPreviewState()

    /**
     * message falls back to error.defaultMessage() unless a message is given.
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : CommunityUserNewsPreviewState()
}
