/*
 * Pairs a reward code, read through its own serializer, with an integer count; both fields must
 * appear when decoding.
 */
package fr.telronex.nornetor.data.profile

import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCodeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class UserConditionalReward(
        @Serializable(with = UserConditionalRewardCodeSerializer::class)
        val code: UserConditionalRewardCode,
        val count: Int,
)
