package fr.nornetor.core.itinerary.clients

import okhttp3.OkHttpClient

/**
 * An OkHttp client set up by the host app (interceptors, timeouts), used as the engine of the
 * itinerary client.
 */
class PreconfiguredHttpClient(val okHttpClient: OkHttpClient)
