/*
 * Maps the JSON field garmin_url onto url, which connect returns to callers.
 */
package fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GarminResponse(@SerialName("garmin_url") val url: String)
