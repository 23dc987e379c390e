package fr.telronex.nornetor.data.savedItineraries

import fr.nornetor.core.itinerary.Itinerary

import kotlinx.serialization.Serializable

@Serializable
data class SavedItinerary(
    val id: Int,
    val computedRouteId: String,
    var description: String?,
    val type: Type,
) {
    // Serialized, but not part of equals/hashCode/copy/toString
    var itinerary_json: String? = null

    enum class Type {
        RIDE,
        USER,
        USER_TRIP,
        USER_GUIDED,
    }

    /**
     * Returns null both when itinerary_json is unset and when deserializing it throws, so callers
     * cannot tell the two apart.
     */
    fun getItinerary(): Itinerary? {
        return try {
            itinerary_json?.let {
                Itinerary.deserialize(it)
            }
        } catch (e: Exception) {
            null
        }
    }
}
