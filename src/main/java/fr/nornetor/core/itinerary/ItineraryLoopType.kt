/*
 * Names the two loop kinds and parses them from text, ignoring case; any other string throws a
 * RuntimeException.
 */
package fr.nornetor.core.itinerary

enum class ItineraryLoopType {
    MAX_RADIUS,
    TOTAL_DISTANCE;

    companion object {
        fun fromString(value: String) =
            when (value.lowercase()) {
                "max_radius" -> MAX_RADIUS
                "total_distance" -> TOTAL_DISTANCE
                else -> throw RuntimeException("Unknown ItineraryLoopType : $value")
            }
    }
}
