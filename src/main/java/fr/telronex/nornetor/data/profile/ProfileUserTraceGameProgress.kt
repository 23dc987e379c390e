/*
 * Holds three flags under snake_case serial names; none has a default, so each must be present
 * when decoding.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileUserTraceGameProgress(
        @SerialName("during_night") val duringNight: Boolean,
        @SerialName("distance_over_50km") val distanceOver50km: Boolean,
        @SerialName("altitude_gain_over_100") val altitudeGainOver100: Boolean,
)
