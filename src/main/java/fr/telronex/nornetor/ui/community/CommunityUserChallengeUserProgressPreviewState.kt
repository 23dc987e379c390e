/*
 * Holds a preview screen's state as one of three cases: loading, a list of items with a more-data
 * flag, or an error with its message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityUserChallengeUserProgressPreviewState {
    object Loading : CommunityUserChallengeUserProgressPreviewState()
    data class Display(
        val items: List<CommunityUserChallengeUserProgressPreviewStateModel>,
        val hasMoreData: Boolean
    ) : CommunityUserChallengeUserProgressPreviewState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : CommunityUserChallengeUserProgressPreviewState()

    /**
     * Runs each time any case is constructed, and once for the Loading singleton.
     */
    init {
        freeze()
    }
}
