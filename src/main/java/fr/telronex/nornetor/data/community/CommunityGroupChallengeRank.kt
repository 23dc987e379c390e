/*
 * Holds one decoded entry of a group challenge ranking, mapping snake_case JSON keys and
 * defaulting absent fields; site and unit names are read from its subgroup list.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommunityGroupChallengeRank(
    val rank: Int = 0,
    @SerialName("progress_value")
    val progressValue: Double = 0.0,
    val username: String? = null,
    val currentBonus: Int = 0,
    var isUserRank: Boolean = false,
    @SerialName("subgroups")
    val subGroups: List<CommunitySubGroup> = emptyList(),
    @SerialName("profile_picture")
    val profilePicture: String? = null,
) {
    // Serialized, but not part of equals/hashCode/toString
    var teamName: String? = null

    /**
     * Title of the first COMPANY_SITE subgroup, or null if there is none.
     */
    val companySite: String?
        get() = subGroups.firstOrNull { it.subGroupType == SubGroupType.COMPANY_SITE }?.title

    /**
     * Same lookup for the first COMPANY_DEPARTMENT subgroup.
     */
    val businessUnit: String?
        get() = subGroups.firstOrNull { it.subGroupType == SubGroupType.COMPANY_DEPARTMENT }?.title
}
