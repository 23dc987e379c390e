/*
 * Lists bike profiles, each with an average speed, and parses profile names case-insensitively,
 * throwing RuntimeException on unknown names.
 */
package fr.nornetor.core.itinerary

enum class ItineraryBikeProfile  {
    BEGINNER,
    MEDIAN,
    EXPERT,
    RIDE,
    VTC,
    WALKING,
    CARGO;

    /**
     * Computed on first access for each constant; the when covers all seven constants, so adding a
     * constant without a speed fails to compile.
     */
    val averageSpeed by lazy {
        when (this) {
            BEGINNER -> 13
            MEDIAN -> 16
            EXPERT -> 20
            RIDE -> 14
            VTC -> 20
            CARGO -> 16
            WALKING -> 5
        }
    }

    companion object {
        /**
         * For example, "Cargo" gives CARGO, while an empty string throws.
         */
        fun fromString(value: String): ItineraryBikeProfile {
            return when (value.lowercase()) {
                "beginner" -> BEGINNER
                "median" -> MEDIAN
                "expert" -> EXPERT
                "ride" -> RIDE
                "vtc" -> VTC
                "cargo" -> CARGO
                "walking" -> WALKING
                else -> throw RuntimeException("Unknown ItineraryBikeProfile : $value")
            }
        }
    }
}
