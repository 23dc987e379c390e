/*
 * Decodes a JSON object with snake_case name keys into a record.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so all three keys are required.
 */
@Serializable
data class JerseyEmployee(
    val id: Long,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
)
