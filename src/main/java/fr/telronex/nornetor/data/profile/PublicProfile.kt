/*
 * Holds a user's public profile decoded from JSON, mapping snake_case keys to properties through
 * SerialName and reading the creation time as an ISO-8601 string; only username can be reassigned
 * afterwards.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only profilePicture and countTraces have defaults, so those keys may be absent; any other
 * missing key makes decoding fail.
 */
@Serializable
data class PublicProfile(
    val id: Long,
    val created: @Serializable(with = InstantIso8601Serializer::class) Instant,
    var username: String,
    @SerialName("profile_picture") val profilePicture: String? = null,
    @SerialName("total_distance_in_meters") val totalDistanceInMeters: Double,
    @SerialName("total_duration_in_seconds") val totalDurationInSeconds: Double,
    @SerialName("count_traces") val countTraces: Int = 0,
    @SerialName("average_speed_kmph") val averageSpeedKmph: Double,
    @SerialName("co2_saved_kg") val co2SavedKg: Double,
    @SerialName("main_level") val mainLevel: Level,
    @SerialName("conditional_badges") val userConditionalRewards: List<UserConditionalReward>,
    @SerialName("level_badges") val userRewards: List<UserReward>
)
