/*
 * Holds two shared, ready-made errors, one per Type, whose message is picked from the type instead
 * of being passed in.
 */
package fr.nornetor.core.itinerary.exceptions

/**
 * Exception raised while building an itinerary request
 *
 */
class RequestBuilderException private constructor(val type: Type) : Exception() {

    companion object {
        val notEnoughWaypoints: RequestBuilderException = RequestBuilderException(Type.NotEnoughWaypoints)
        val invalidTransportMode: RequestBuilderException = RequestBuilderException(Type.InvalidTransportMode)
    }

    enum class Type {
        NotEnoughWaypoints,
        InvalidTransportMode
    }

    /**
     * Computed on each read; the exhaustive when means a new Type must add a branch here.
     */
    override val message: String
        get() = when (type) {
            Type.NotEnoughWaypoints -> "Not enough waypoints"
            Type.InvalidTransportMode -> "Invalid transport mode"
        }
}
