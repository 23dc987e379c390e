package fr.nornetor.core.commons.clients.serializers

import kotlinx.serialization.json.Json

/**
 * Shared JSON settings: the HTTP clients and the decoder skip keys the app does not know.
 */
object JsonDefaults {
    val client = Json { ignoreUnknownKeys = true }
    val decoder = Json { ignoreUnknownKeys = true }
    val encoder = Json
}
