/*
 * Wraps one id, serialized under the "ride" key, defaulting to zero.
 */
package fr.telronex.nornetor.data.rides

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserRide(
    @SerialName("ride")
    val id: Long = 0L
)
