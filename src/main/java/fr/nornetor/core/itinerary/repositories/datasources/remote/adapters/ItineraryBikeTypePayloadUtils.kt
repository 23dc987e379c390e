/*
 * Maps the bike type between its payload string and ItineraryBikeType: "BSS", in any letter case,
 * reads as SHARED and any other or empty string as REGULAR; SHARED is written as "BSS", everything
 * else as "TRADITIONAL".
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote.adapters

import fr.nornetor.core.itinerary.ItineraryBikeType
import fr.nornetor.core.utils.Strings

object ItineraryBikeTypePayloadUtils {
    fun fromPayload(bikeType: String): ItineraryBikeType {
        return if (!Strings.isNullOrEmpty(bikeType) && bikeType.compareTo("BSS", ignoreCase = true) == 0) {
            ItineraryBikeType.SHARED
        } else {
            ItineraryBikeType.REGULAR
        }
    }

    fun toPayload(bikeType: ItineraryBikeType): String {
        return if (bikeType == ItineraryBikeType.SHARED) {
            "BSS"
        } else {
            "TRADITIONAL"
        }
    }
}
