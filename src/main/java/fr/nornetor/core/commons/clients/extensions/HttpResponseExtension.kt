/*
 * Throws a NetworkException for any Ktor response whose status is 400 or above. Lower statuses
 * return silently; for example, 404 and 500 both throw.
 */
package fr.nornetor.core.commons.clients.extensions

import fr.nornetor.core.commons.clients.exceptions.NetworkException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

fun HttpResponse.throwIfError() {
    if (status.value >= HttpStatusCode.BadRequest.value) {
        throw NetworkException(status, request.call.toString())
    }
}
