package fr.telronex.nornetor.data.common.clients

import fr.nornetor.core.commons.clients.serializers.JsonDefaults
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

fun makeHttpClient(clientOptions: ClientOptions): HttpClient = HttpClient(OkHttp) {
    engine {
        // A null value leaves the engine to build a new OkHttp client. A set value is reused with
        // its existing configuration.
        preconfigured = clientOptions.preconfiguredHttpClient?.okHttpClient
    }

    // URL and status only: the bodies (the user's data) stay out of the device log. The app's
    // developer mode logs them through the preconfigured client.
    install(Logging) {
        logger = Logger.ANDROID
        level = LogLevel.INFO
    }
    install(ContentNegotiation) {
        // Bodies are encoded and decoded with the shared JsonDefaults.client settings.
        json(JsonDefaults.client)
    }
}
