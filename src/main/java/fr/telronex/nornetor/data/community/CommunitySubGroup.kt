/*
 * Serializable sub-group record; its type comes from the sub_group_type key through
 * SubGroupTypeSerializer.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and subGroupType have no defaults, so input missing either key fails to decode.
 */
@Serializable
data class CommunitySubGroup(
    val id: Int,
    val title: String? = null,
    @SerialName("sub_group_type")
    @Serializable(with = SubGroupTypeSerializer::class)
    val subGroupType: SubGroupType,
)
