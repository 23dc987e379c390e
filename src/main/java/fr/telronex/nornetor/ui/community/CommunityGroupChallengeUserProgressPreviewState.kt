/*
 * Defines the three states the preview presenter publishes: Loading, Display with its items and a
 * more-data flag, and Error carrying an ErrorStateType and a message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupChallengeUserProgressPreviewState {
    /**
     * Calls freeze() on every state instance, including the Loading object, when it is
     * constructed.
     */
    init {
        freeze()
    }

    object Loading : CommunityGroupChallengeUserProgressPreviewState()

    data class Display(
        val items: List<CommunityGroupChallengeUserProgressPreviewStateModel>,
        val hasMoreData: Boolean,
    ) : CommunityGroupChallengeUserProgressPreviewState()

    /**
     * message falls back to error.defaultMessage() when no message is passed.
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) :
        CommunityGroupChallengeUserProgressPreviewState()
}
