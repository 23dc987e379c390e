/*
 * Classifies road surface for cycling. Parsing uppercases the input and falls back to UNKNOWN
 * instead of throwing, so unrecognized or empty strings never fail.
 */
package fr.nornetor.core.itinerary

enum class ItineraryRoadCyclingQualityType {
    ASPHALT,
    PATH,
    DAMAGED_TRACKS,
    UNKNOWN;

    companion object {
        fun fromString(value: String) =
            when (value.uppercase()) {
                "PATH" -> PATH
                "ASPHALT" -> ASPHALT
                "UNKNOWN" -> UNKNOWN
                "DAMAGED_TRACKS" -> DAMAGED_TRACKS
                else -> UNKNOWN
            }
    }
}
