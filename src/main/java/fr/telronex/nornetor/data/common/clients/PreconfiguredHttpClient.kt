package fr.telronex.nornetor.data.common.clients

import okhttp3.OkHttpClient

/**
 * An OkHttp client set up by the app (interceptors, cache, timeouts), used as the engine of the
 * data sources' Ktor client.
 */
class PreconfiguredHttpClient(val okHttpClient: OkHttpClient)
