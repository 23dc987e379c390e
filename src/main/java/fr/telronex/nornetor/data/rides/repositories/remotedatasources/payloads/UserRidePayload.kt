/*
 * Serializable payload reading the "ride_id" field into id, which defaults to 0 when absent.
 */
package fr.telronex.nornetor.data.rides.repositories.remotedatasources.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserRidePayload(
    @SerialName("ride_id")
    val id: Long = 0
)
