/*
 * Request body for joining a group; kotlinx.serialization writes the group id and names under
 * snake_case keys.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserGroupJoinRequestPayload (
    @SerialName("group") val groupId: Long,
    @SerialName("last_name") val lastName: String,
    @SerialName("first_name") val firstName: String,
)
