/*
 * Profile user decoded from JSON; a missing profile picture decodes as null.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileUser(
    val id: Long,
    var username: String,
    @SerialName("profile_picture")
    val profilePicture: String? = null
)
