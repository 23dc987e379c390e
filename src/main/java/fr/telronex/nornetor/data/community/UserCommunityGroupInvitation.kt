/*
 * Serializable holder for one mutable invitation code string, which has no default and must be
 * supplied.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.Serializable

@Serializable
data class UserCommunityGroupInvitation(
    var code: String
)
