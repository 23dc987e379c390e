/*
 * Holds one user's riding settings as a kotlinx-serializable record; the bike type goes through a
 * custom serializer and several fields use snake_case keys.
 */
package fr.telronex.nornetor.data.user

import fr.nornetor.core.itinerary.ItineraryBikeProfile
import fr.nornetor.core.itinerary.ItineraryBikeType
import fr.nornetor.core.itinerary.clients.serializers.ItineraryBikeTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding; any other absent key falls back to null, 0.0 or false.
 */
@Serializable
data class UserParameters(
    val id: Long,
    @SerialName("bike_type")
    @Serializable(ItineraryBikeTypeSerializer::class)
    val bikeType: ItineraryBikeType? = null,
    @SerialName("average_speed")
    val averageSpeed: Double = 0.0,
    val profile: ItineraryBikeProfile? = null,
    @SerialName("e_bike")
    val eBike: Boolean = false,
    val language: String? = null,
)
