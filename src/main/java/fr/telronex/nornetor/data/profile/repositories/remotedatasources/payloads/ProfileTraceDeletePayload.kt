/*
 * Serializable body pairing a UserTraceDeletionReason with a free-text comment, both under
 * snake_case JSON keys.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads

import fr.telronex.nornetor.data.profile.types.UserTraceDeletionReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so every instance needs both values.
 */
@Serializable
internal data class ProfileTraceDeletePayload(
    @SerialName("deletion_reason")
    val deletionReason: UserTraceDeletionReason,
    @SerialName("deletion_comment")
    val deletionComment: String,
)
