/*
 * Models the three states of the ranking preview: Loading, a Display snapshot filled in by the
 * presenter, and Error carrying a message.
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

sealed class ChallengeRankingPreviewState {
    data object Loading : ChallengeRankingPreviewState()

    /**
     * Nullable fields pass through whatever the progress held. userRankList is never null, but it
     * is empty when no neighbourhood was loaded.
     */
    data class Display(
        val challenge: CommunityGroupChallenge,
        val userProgress: UserProgress?,
        val teamProgress: TeamProgress?,
        val globalProgress: GlobalProgress?,
        val teamRankList: List<CommunityGroupChallengeTeamRank>?,
        val siteRankList: List<CommunityGroupChallengeTeamRank>?,
        val userRankList: List<CommunityGroupChallengeRank>,
        val type: ChallengeType
    ) : ChallengeRankingPreviewState()

    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : ChallengeRankingPreviewState()

    /**
     * Declared in the sealed base, so freeze() runs whenever any subtype instance is constructed.
     */
    init {
        freeze()
    }
}
