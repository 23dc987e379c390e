/*
 * Holds the full progress screen's state as one of three cases: loading, a list of items with a
 * more-data flag, or an error with its message.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityUserChallengeUserProgressState {
    object Loading : CommunityUserChallengeUserProgressState()
    data class Display(
        val items: List<CommunityUserChallengeUserProgressStateModel>,
        val hasMoreData: Boolean
    ) : CommunityUserChallengeUserProgressState()

    /**
     * message comes from error.defaultMessage() unless the caller passes one.
     */
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage()
    ) : CommunityUserChallengeUserProgressState()

    init {
        freeze()
    }
}
