/*
 * Holds one team's standing in a community group challenge, decoded from JSON.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and title have defaults, so decoding fails if any other key is missing.
 */
@Serializable
data class CommunityGroupChallengeTeamRank(
    val id: Int = 0,
    val title: String = "",
    @SerialName("leaderboard_index") val leaderboardIndex: Int,
    val rank: Int,
    @SerialName("progress_value") val progressValue: Double,
    @SerialName("user_count") val userCount: Int,
)
