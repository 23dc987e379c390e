/*
 * Serializable body holding one Boolean, written to and read from JSON under the key
 * receive_newsletter.
 */
package fr.telronex.nornetor.data.companies.repositories.remotedatasources.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateNewsletterPayload(
    @SerialName("receive_newsletter") val receiveNewsletter: Boolean,
)
