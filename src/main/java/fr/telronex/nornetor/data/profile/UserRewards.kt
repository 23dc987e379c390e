/*
 * Holds the level badges read from the JSON key level_badges.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserRewards(
    @SerialName("level_badges")
    val levelBadges: List<UserReward>,
)
