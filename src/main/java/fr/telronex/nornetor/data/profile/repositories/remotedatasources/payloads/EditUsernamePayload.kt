/*
 * Serializable request body that carries only the new username.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads

import kotlinx.serialization.Serializable

@Serializable
internal data class EditUsernamePayload(
    val username: String,
)
