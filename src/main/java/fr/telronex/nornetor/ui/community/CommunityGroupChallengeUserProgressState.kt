/*
 * Models a challenge progress list screen as loading, a page of items with a more-data flag, or an
 * error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class CommunityGroupChallengeUserProgressState {
    /**
     * The init block sits in the sealed base, so every Display, every Error and the Loading object
     * call freeze() when built.
     */
    init {
        freeze()
    }

    data class Display(
        val items: List<CommunityGroupChallengeUserProgressStateModel>,
        val hasMoreData: Boolean
    ) : CommunityGroupChallengeUserProgressState()

    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) :
        CommunityGroupChallengeUserProgressState()

    object Loading : CommunityGroupChallengeUserProgressState()
}
