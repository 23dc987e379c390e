/*
 * Describes a user's membership in one community group, decoded from JSON, and derives partner and
 * privacy flags from the group's type and partner.
 */
package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.common.clients.serializers.InstantSerializer
import fr.telronex.nornetor.data.community.types.CommunityGroupJoinType
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import fr.telronex.nornetor.data.community.types.CommunityGroupType

@Serializable
data class UserCommunityGroup(
	@SerialName("join_date") @Serializable(LocalDateIso8601Serializer::class)
	var joinDate: LocalDate? = null,

	@SerialName("last_activity_date") @Serializable(InstantSerializer::class)
	var lastActivityDate: Instant? = null,

	@SerialName("type")
	var type: CommunityGroupJoinType,

	@SerialName("group")
	var group: CommunityGroup,

	@SerialName("stats")
	var stats: UserCommunityGroupStats? = null,

	@SerialName("automatic_challenge")
	var automaticallyJoinChallenges: Boolean = false
) {
	/**
	 * Transient, so it is never read from JSON and stays empty until a caller assigns it after
	 * decoding.
	 */
	@Transient
	var subGroups: List<CommunitySubGroup> = listOf()

	val hasPartner
		get() = group.partner != null

	/**
	 * A company group is free when it has no partner and premium when it has one.
	 */
	val isCompanyFree
		get() = group.type == CommunityGroupType.COMPANY && !hasPartner

	val isCompanyPremium
		get() = group.type == CommunityGroupType.COMPANY && hasPartner

	/**
	 * A company group with a partner is not private, while one without a partner is.
	 */
	val isPrivate
		get() = group.type == CommunityGroupType.ASSOCIATION || isCompanyFree || group.type == CommunityGroupType.SCHOOL || group.type == CommunityGroupType.PRIVATE
}
