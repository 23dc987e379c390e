/*
 * Holds one user decoded from JSON, with its employee list and an optional picture read from the
 * profile_picture key.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JerseyUser(
    val id:Long,
    val username:String,
    val employee:List<JerseyEmployee>,
    @SerialName("profile_picture")
    val profilePicture:String?=null
)
