/*
 * Serializable bike station reference whose id is read and written under the key bike_station_id,
 * defaulting to 0 when absent.
 */
package fr.telronex.nornetor.data.userBikeStation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBikeStation (
    @SerialName("bike_station_id")
    var id: Long = 0
)
