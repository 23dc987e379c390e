/*
 * Lists the user reward codes, each with a lowercase keyName string, and is serialized through its
 * own custom serializer.
 */
package fr.telronex.nornetor.data.profile.types

import kotlinx.serialization.Serializable

@Serializable(with = UserRewardCodeSerializer::class)
enum class UserRewardCode(val keyName: String) {
    CYCLING_DISTANCE("cycling_distance"),
    CYCLING_DAYS("cycling_days"),
    REPORT("report"),
    UNKNOWN("unknown")
}
