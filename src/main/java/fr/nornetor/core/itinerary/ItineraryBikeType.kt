/*
 * Parses bike type text, accepting two aliases per value case-insensitively and throwing
 * RuntimeException otherwise.
 */
package fr.nornetor.core.itinerary

enum class ItineraryBikeType  {
    SHARED,
    REGULAR;

    companion object {
        fun fromString(value: String): ItineraryBikeType {
            // For example, "BSS" lowercases to "bss" and gives SHARED, while "traditional" gives
            // REGULAR.
            return when (value.lowercase()) {
                "shared", "bss" -> SHARED
                "regular", "traditional" -> REGULAR
                else -> throw RuntimeException("Unknown ItineraryBikeType : $value")
            }
        }
    }
}
