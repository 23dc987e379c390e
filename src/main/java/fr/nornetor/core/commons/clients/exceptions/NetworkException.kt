/*
 * Runtime error carrying the failing HTTP status and a text form of the request.
 */
package fr.nornetor.core.commons.clients.exceptions

import io.ktor.http.HttpStatusCode

class NetworkException(val status: HttpStatusCode, val request: String) : RuntimeException()
