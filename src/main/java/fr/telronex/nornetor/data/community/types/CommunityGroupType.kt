/*
 * Six community group categories, encoded through CommunityGroupTypeSerializer instead of the
 * default constant-name serialization.
 */
package fr.telronex.nornetor.data.community.types

import kotlinx.serialization.Serializable

@Serializable(with = CommunityGroupTypeSerializer::class)
enum class CommunityGroupType {
    ASSOCIATION,
    CITY,
    COMPANY,
    SCHOOL,
    OTHER,
    PRIVATE,
}
