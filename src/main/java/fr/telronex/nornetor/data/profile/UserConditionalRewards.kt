/*
 * Holds the rewards read from the JSON key conditional_badges as one serializable object.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserConditionalRewards(
    @SerialName("conditional_badges") val conditionalBadges: List<UserConditionalReward>,
)
