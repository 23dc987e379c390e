/*
 * Declares the JSON body that sends a group id under the key "geo_group".
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserGroupJoinPayload(
    @SerialName("geo_group")
    val geoGroupId: Long
)
