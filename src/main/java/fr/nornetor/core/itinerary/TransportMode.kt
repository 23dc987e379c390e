/*
 * Lists the transport modes and parses them from text, ignoring case. The text form of
 * PUBLIC_TRANSPORT is "public_transport", and unmatched input throws a RuntimeException.
 */
package fr.nornetor.core.itinerary

enum class TransportMode {
    BIKE,
    PEDESTRIAN,
    PUBLIC_TRANSPORT,;

    companion object {
        fun fromString(value: String) =
            when (value.lowercase()) {
                "bike" -> BIKE
                "pedestrian" -> PEDESTRIAN
                "public_transport" -> PUBLIC_TRANSPORT
                else -> throw RuntimeException("Unknown TransportMode : $value")
            }
    }
}
