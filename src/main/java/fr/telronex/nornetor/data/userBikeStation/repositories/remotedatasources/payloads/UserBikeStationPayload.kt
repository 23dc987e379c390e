/*
 * Serializable payload that carries a single bike station id.
 */
package fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBikeStationPayload(
    @SerialName("bike_station_id") val id: Long
)
