package fr.telronex.nornetor.data.common.clients.exceptions

import io.ktor.http.HttpStatusCode

/**
 * Sealed, so every NornetorException subtype is declared in this module.
 */
sealed class NornetorException : RuntimeException() {
    /**
     * Carries the failing status and a text form of the call, so callers can branch on the code.
     */
    open class NetworkException(
        val status: HttpStatusCode,
        val request: String,
    ) : NornetorException()
}
