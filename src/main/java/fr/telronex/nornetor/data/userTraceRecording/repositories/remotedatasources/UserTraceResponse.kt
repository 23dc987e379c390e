/*
 * Holds the server's JSON reply to a trace upload, reading the creator_id field into creatorId.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserTraceResponse(
    val id: Int,
    @SerialName("creator_id") val creatorId: Int,
)
