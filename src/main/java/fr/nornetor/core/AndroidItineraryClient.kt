package fr.nornetor.core

import fr.nornetor.core.commons.clients.serializers.JsonDefaults
import fr.nornetor.core.itinerary.clients.ClientOptions

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

fun makeItineraryClient(clientOptions: ClientOptions): HttpClient {
    return HttpClient(OkHttp) {
        engine {
            preconfigured = clientOptions.preconfiguredHttpClient?.okHttpClient
        }
        // URL and status only: the bodies (the route and its itineraries) stay out of the device
        // log. The app's developer mode logs them through the preconfigured client.
        install(Logging) {
            logger = Logger.ANDROID
            level = LogLevel.INFO
        }
        install(ContentNegotiation) {
            json(JsonDefaults.client)
        }
    }
}
