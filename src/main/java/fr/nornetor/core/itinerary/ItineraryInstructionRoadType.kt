/*
 * Parses road type names from instructions into enum constants, with exactly one lowercase name
 * accepted per constant.
 */
package fr.nornetor.core.itinerary

enum class ItineraryInstructionRoadType {
    CYCLEWAY,
    LANE,
    GREENWAY,
    OPPOSITE,
    SHAREBUSWAY,
    PEDESTRIAN,
    FOOTWAY,
    LIVINGSTREET,
    ZONE30,
    STEPS,
    FERRY,
    SERVICE,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    RESIDENTIAL,
    NONE,
    UNKNOWN;

    companion object {
        fun fromString(value: String): ItineraryInstructionRoadType {
            // lowercase() ignores the device locale, so matching is the same everywhere. "Zone30"
            // becomes "zone30" and gives ZONE30. Text with no match, such as "zone 30", throws
            // RuntimeException. UNKNOWN is returned only for the literal "unknown", and NONE only
            // for "none".
            return when (value.lowercase()) {
                "cycleway" -> CYCLEWAY
                "opposite" -> OPPOSITE
                "greenway" -> GREENWAY
                "lane" -> LANE
                "sharebusway" -> SHAREBUSWAY
                "pedestrian" -> PEDESTRIAN
                "footway" -> FOOTWAY
                "livingstreet" -> LIVINGSTREET
                "primary" -> PRIMARY
                "residential" -> RESIDENTIAL
                "secondary" -> SECONDARY
                "tertiary" -> TERTIARY
                "zone30" -> ZONE30
                "service" -> SERVICE
                "unknown" -> UNKNOWN
                "steps" -> STEPS
                "ferry" -> FERRY
                "none" -> NONE
                else -> throw RuntimeException("Unknown ItineraryInstructionRoadType : $value")
            }
        }
    }
}
