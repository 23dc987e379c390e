/*
 * Turns any HTTP response whose status is 400 or higher into a thrown NetworkException carrying
 * the status and the request's call text.
 */
package fr.telronex.nornetor.data.common.clients.extensions

import fr.telronex.nornetor.data.common.clients.exceptions.NornetorException

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

fun HttpResponse.throwIfError() {
    if (status.value >= HttpStatusCode.BadRequest.value) {
        throw NornetorException.NetworkException(status, request.call.toString())
    }
}
