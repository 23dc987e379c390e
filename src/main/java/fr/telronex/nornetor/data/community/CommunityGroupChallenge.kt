package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.common.clients.serializers.InstantSerializer
import fr.telronex.nornetor.data.community.types.CommunityChallengeSubGroupDisplayType
import fr.telronex.nornetor.data.community.types.CommunityChallengeSubGroupDisplayTypeSerializer
import fr.telronex.nornetor.data.community.types.CommunityGroupCollaborationType
import fr.telronex.nornetor.data.community.types.CommunityGroupTargetType
import fr.telronex.nornetor.data.community.types.CommunityGroupTraceType
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Group challenge item.
 */
@Serializable
data class CommunityGroupChallenge(
    // Challenge unique identifier.
    var id: Long = 0,
    // Challenge group identifier.
    @SerialName("group") var groupId: Long = 0,
    // Challenge title.
    var title: String? = null,
    // Challenge description.
    var description: String? = null,
    // Challenge photo resource.
    var photo: String? = null,
    // Challenge details web page URL.
    var detailsUrl: String? = null,
    // Challenge start date time.
    @SerialName("start_datetime") @Serializable(with = InstantSerializer::class) var startDatetime: Instant? = null,
    // Challenge end date time.
    @SerialName("end_datetime") @Serializable(with = InstantSerializer::class) var endDatetime: Instant? = null,
    // Challenge target type.
    @SerialName("target_type") var targetType: CommunityGroupTargetType,
    // Challenge collaboration type.
    @SerialName("collaboration_type") var collaborationType: CommunityGroupCollaborationType,
    // Challenge trace type.
    @SerialName("trace_type") var traceType: CommunityGroupTraceType,
    // Challenge target value.
    @SerialName("target_value") var targetValue: Double = 0.0,
    // Current challenge progress value.
    @SerialName("progress_value") var progressValue: Double = 0.0,
    // Total number of members enrolled in this challenge.
    @SerialName("total_members") var totalMembers: Long = 0,
    // Best user ranking for this challenge.
    @SerialName("best_users_ranking") var bestUsersRanking: List<CommunityGroupChallengeRank>? = null,
    // Default subgroup display type for this challenge.
    @SerialName("default_sub_group_display")
    @Serializable(with = CommunityChallengeSubGroupDisplayTypeSerializer::class) var subGroupDisplayType: CommunityChallengeSubGroupDisplayType? = null,
) {

    // Indicates if current challenge will display a list of subgroups.
    // It is the case for company department or company site.
    val hasSubGroups get() = subGroupDisplayType in
            listOf(CommunityChallengeSubGroupDisplayType.COMPANY_DEPARTMENT,
                CommunityChallengeSubGroupDisplayType.COMPANY_SITE)

}

val CommunityGroupChallenge.type: ChallengeType get() =
    when {
        // Checked first, so a department or site display gives Team even with individual
        // collaboration.
        this.subGroupDisplayType == CommunityChallengeSubGroupDisplayType.COMPANY_DEPARTMENT || this.subGroupDisplayType == CommunityChallengeSubGroupDisplayType.COMPANY_SITE -> ChallengeType.Team
        this.collaborationType == CommunityGroupCollaborationType.INDIVIDUAL -> ChallengeType.Individual
        else -> ChallengeType.Global
    }
