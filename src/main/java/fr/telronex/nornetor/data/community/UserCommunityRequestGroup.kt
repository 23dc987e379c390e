/*
 * Serializable record of one user's membership in a community group, mapping JSON keys to
 * properties and reading the join date as an ISO-8601 date.
 */
package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.common.clients.serializers.InstantSerializer
import fr.telronex.nornetor.data.community.types.CommunityGroupJoinType
import fr.telronex.nornetor.data.community.types.CommunityGroupUserType
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if group, type or user_type is missing, since they have no defaults; absent dates
 * become null and absent automatic_challenge becomes false.
 */
@Serializable
data class UserCommunityRequestGroup(
    @SerialName("join_date") @Serializable(with = LocalDateIso8601Serializer::class) var joinDate: LocalDate? = null,
    @SerialName("last_activity_date") @Serializable(with = InstantSerializer::class) var lastActivityDate: Instant? = null,
    var group: Long,
    var type: CommunityGroupJoinType,
    @SerialName("automatic_challenge") var automaticallyJoinChallenges: Boolean = false,
    @SerialName("user_type") var userType: CommunityGroupUserType,
)
