/*
 * Parses motor type text case-insensitively into an enum value, throwing RuntimeException for
 * unrecognized text.
 */
package fr.nornetor.core.itinerary

enum class ItineraryBikeMotorType  {
    BELT_DRIVE,
    MID_DRIVE;

    companion object {
        /**
         * For example, "Mid_Drive" lowercases to "mid_drive" and yields MID_DRIVE.
         */
        fun fromString(value: String): ItineraryBikeMotorType {
            return when (value.lowercase()) {
                "belt_drive" -> BELT_DRIVE
                "mid_drive" -> MID_DRIVE
                else -> throw RuntimeException("Unknown ItineraryBikeMotorType : $value")
            }
        }
    }
}
