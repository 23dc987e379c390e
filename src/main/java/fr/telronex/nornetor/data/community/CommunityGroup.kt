/*
 * Holds one community group decoded from JSON, mapping snake_case keys onto its properties and
 * reading the group type through CommunityGroupTypeSerializer.
 */
package fr.telronex.nornetor.data.community

import fr.telronex.nornetor.data.community.types.CommunityGroupType
import fr.telronex.nornetor.data.community.types.CommunityGroupTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except type has a default, so type is the only key the JSON must contain.
 */
@Serializable
data class CommunityGroup(
    var id: Long = 0,
    var title: String? = null,
    @Serializable(with = CommunityGroupTypeSerializer::class) var type: CommunityGroupType,
    var photo: String? = null,
    @SerialName("banner_picture") var bannerPicture: String? = null,
    @SerialName("total_members") var totalMembers: Long = 0,
    @SerialName("total_distance") var totalDistance: Double = 0.0,
    var partner: CommunityGroupPartner? = null,
)
