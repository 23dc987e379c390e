/*
 * Holds one Boolean that kotlinx serialization writes under the JSON key
 * is_bike_manually_classified.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProfileTraceCertifyPayload(
    @SerialName("is_bike_manually_classified")
    val isBikeManuallyClassified: Boolean,
)
