/*
 * Holds one user's serialized progress in a group challenge, plus its leaderboard, and finds the
 * leaderboard subgroup matching the challenge's display type.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CommunityGroupChallengeUserProgress(
    var challenge: CommunityGroupChallenge,
    @SerialName("progress_value")
    var progressValue: Double = 0.0,
    var leaderboard: Leaderboard,
    @Transient
    var teamRanks: List<CommunityGroupChallengeTeamRank>? = null,
    @Transient
    var siteRanks: List<CommunityGroupChallengeTeamRank>? = null,
) {
    @Serializable
    data class Leaderboard(
        var rank: Int = 0,
        var index: Int = 0,
        val subgroups: List<TeamProgress> = emptyList(),
    )

    /**
     * Computed on every read and not stored; it is null when there are no subgroups or none match.
     */
    val teamProgress: TeamProgress?
        get() = leaderboard.subgroups.firstOrNull {
            it.subGroupType == challenge.subGroupDisplayType
        }
}
