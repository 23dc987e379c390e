/*
 * Serializable request body for editing a user, where the username and the profile picture bytes
 * may each be null.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EditUserPayload(
    val username: String?,
    @SerialName("profile_picture") val profilePicture: ByteArray?
)
