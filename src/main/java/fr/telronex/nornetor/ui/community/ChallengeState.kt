/*
 * Models the states of a single challenge screen: a Loading singleton, a Display with the
 * challenge, its community group and nullable progress figures, and an Error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.data.community.CommunityGroupChallenge
import fr.telronex.nornetor.data.community.GlobalProgress
import fr.telronex.nornetor.data.community.TeamProgress
import fr.telronex.nornetor.data.community.UserProgress
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ChallengeState {
    /**
     * Every subclass instance calls freeze() here on construction.
     */
    init {
        freeze()
    }

    data object Loading : ChallengeState()
    data class Display(
        val challenge: CommunityGroupChallenge,
        val communityGroup: CommunityGroup,
        val userProgress: UserProgress?,
        val teamProgress: TeamProgress?,
        val globalProgress: GlobalProgress?,
        val type: ChallengeType
    ) : ChallengeState()

    /**
     * The message falls back to error.defaultMessage() only when none is passed.
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : ChallengeState()
}
