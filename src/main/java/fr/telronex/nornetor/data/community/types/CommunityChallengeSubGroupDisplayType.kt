/*
 * Lists the display kinds for a challenge subgroup, encoded through
 * CommunityChallengeSubGroupDisplayTypeSerializer rather than by plain constant name.
 */
package fr.telronex.nornetor.data.community.types

import kotlinx.serialization.Serializable

@Serializable(with = CommunityChallengeSubGroupDisplayTypeSerializer::class)
enum class CommunityChallengeSubGroupDisplayType {
    COMPANY_SITE,
    COMPANY_DEPARTMENT,
    OTHER
}
