/*
 * Models the states of a challenge ranking screen as a closed set: a Loading singleton, a Display
 * holding progress figures, rank lists, a paging flag and the challenge, and an Error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroupChallenge
import fr.telronex.nornetor.data.community.CommunityGroupChallengeRank
import fr.telronex.nornetor.data.community.CommunityGroupChallengeTeamRank
import fr.telronex.nornetor.data.community.GlobalProgress
import fr.telronex.nornetor.data.community.TeamProgress
import fr.telronex.nornetor.data.community.UserProgress
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ChallengeRankingState {
    /**
     * Runs from the base constructor, so freeze() is called once for every Loading, Display and
     * Error instance.
     */
    init {
        freeze()
    }

    data object Loading : ChallengeRankingState()
    /**
     * Team progress and the team and site rank lists may be null, while user ranks are always a
     * list.
     */
    data class Display(
        val userProgress: UserProgress,
        val teamProgress: TeamProgress?,
        val globalProgress: GlobalProgress,
        val teamRanks: List<CommunityGroupChallengeTeamRank>?,
        val siteRanks: List<CommunityGroupChallengeTeamRank>?,
        val userRanks: List<CommunityGroupChallengeRank>,
        val type: ChallengeType,
        val hasMoreData: Boolean,
        val challenge: CommunityGroupChallenge
    ) : ChallengeRankingState()

    /**
     * An omitted message is computed from error.defaultMessage() at construction, so Error(e)
     * equals Error(e, e.defaultMessage()).
     */
    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : ChallengeRankingState()
}
