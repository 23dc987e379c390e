/*
 * Lists the conditional reward codes, each paired with a lowercase keyName string, and is
 * serialized through its own custom serializer.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.Serializable

@Serializable(with = UserConditionalRewardCodeSerializer::class)
enum class UserConditionalRewardCode(val keyName: String) {
    ALTITUDE_GAIN_100M("altitude_gain_100m"),
    DISTANCE_50KM("distance_50km"),
    NIGHT_BIRD("night_bird"),
    UNKNOWN("unknown")
}
