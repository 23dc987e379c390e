/*
 * Carries the settings a client is built from, with defaults for the optional ones.
 */
package fr.telronex.nornetor.data.common.clients

import fr.telronex.nornetor.data.common.CommonExceptionHandler

/**
 * makeHttpClient reads only preconfiguredHttpClient here; when it is null, Ktor's OkHttp engine
 * builds its own client.
 */
data class ClientOptions(
    val source: String,
    val testEnvironment: Boolean = false,
    var preconfiguredHttpClient: PreconfiguredHttpClient? = null,
    val apiKey: String,
    var accountParams: AccountParamsRepository?,
    val userAgent: String? = null,
    val errorHandler: CommonExceptionHandler? = null
)
