/*
 * Maps direction text, either one- or two-letter abbreviations or full names, case-insensitively
 * to compass directions, throwing RuntimeException on anything else.
 */
package fr.nornetor.core.itinerary

enum class ItineraryInstructionCardinalDirection  {
    East,
    North,
    NorthEast,
    NorthWest,
    South,
    SouthEast,
    SouthWest,
    West,
    /**
     * No input to fromString yields UNKONWN, so this value can only be assigned directly.
     */
    UNKONWN;

    companion object {
        fun fromString(value: String): ItineraryInstructionCardinalDirection {
            // For example, "NE" and "NorthEast" both yield NorthEast.
            return when (value.lowercase()) {
                "e", "east" -> East
                "n", "north" -> North
                "s", "south" -> South
                "w", "west" -> West
                "ne", "northeast" -> NorthEast
                "nw", "northwest" -> NorthWest
                "se", "southeast" -> SouthEast
                "sw", "southwest" -> SouthWest
                else -> throw RuntimeException("Unknown ItineraryInstructionCardinalDirection : $value")
            }
        }
    }
}
