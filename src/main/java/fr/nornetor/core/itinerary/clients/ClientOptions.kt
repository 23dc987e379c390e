package fr.nornetor.core.itinerary.clients

/**
 * Options of the itinerary client given by the host of the SDK. Every option has a default, so
 * `ClientOptions()` gives a client with none set.
 */
data class ClientOptions(
    val source: String? = null,
    val showPushingBikeInstructions: Boolean = false,
    val showRideItinerary: Boolean = false,
    val testEnvironment: Boolean = false,
    val mergeInstructions: Boolean = false,
    val preconfiguredHttpClient: PreconfiguredHttpClient? = null,
    val userAgent: String? = null,
    val userAuthorizationProvider: UserAuthorizationProvider? = null
)
