/*
 * Holds one team's standing in a community challenge as decoded from JSON: its rank, its progress
 * value and its sub-group type.
 */
package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.community.types.CommunityChallengeSubGroupDisplayType
import fr.telronex.nornetor.data.community.types.CommunityChallengeSubGroupDisplayTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The team count comes from count_subgroup_of_same_type, so rank is out of teams of the same
 * sub-group type.
 */
@Serializable
data class TeamProgress (
	@SerialName("rank") val rank: Int,
	@SerialName("count_subgroup_of_same_type") val nbOfTeams: Int,
	@SerialName("progress_value") val currentProgress: Double,
	@SerialName("sub_group_type") @Serializable(CommunityChallengeSubGroupDisplayTypeSerializer::class)
	val subGroupType: CommunityChallengeSubGroupDisplayType
)
