/*
 * Lists the itinerary variants and parses them from text after lowercasing, so "Safer" and "SAFER"
 * both give SAFER. Any other string, including an empty one, throws a RuntimeException that names
 * the input.
 */
package fr.nornetor.core.itinerary

enum class ItineraryType {
    RECOMMENDED,
    BIS,
    FASTER,
    SAFER,
    DIRECT,
    RIDE,
    VISIT;

    companion object {
        fun fromString(value: String) =
            when (value.lowercase()) {
                "recommended" -> RECOMMENDED
                "faster" -> FASTER
                "bis" -> BIS
                "safer" -> SAFER
                "direct" -> DIRECT
                "ride" -> RIDE
                "visit" -> VISIT
                else -> throw RuntimeException("Unknown ItineraryType : $value")
            }
    }
}
