/*
 * Classifies failures into a closed set of error states, each with a fixed default message. from
 * maps a Throwable by checking, in order, for a NornetorException.NetworkException, then a client
 * exception, and otherwise wraps it as Unknown with its message, capturing the stack trace as a
 * string in every case.
 */
package fr.telronex.nornetor.ui.common

import fr.telronex.nornetor.data.common.clients.exceptions.NornetorException
import fr.telronex.nornetor.data.common.clients.exceptions.isClientException

sealed class ErrorStateType {


    /**
     * Error raised by a [Throwable] recognised as a client exception.
     *
     * @see isClientException
     */
    data class Client(val stackTrace: String?) : ErrorStateType()

    data class Network(
        val statusCode: Int,
        val request: String,
        val stackTrace: String? = null,
    ) : ErrorStateType()

    data class Unknown(
        val exceptionMessage: String? = null,
        val stackTrace: String? = null,
    ) : ErrorStateType()

    /**
     * NotAllowed and NoGps are never produced by from; they must be built directly.
     */
    object NotAllowed: ErrorStateType()

    data object NoGps: ErrorStateType()

    fun defaultMessage(): String {
        /**
         * No else branch, so a new subtype must get a message here before it compiles.
         */
        return when (this) {
            is Network -> "Network error"
            is Client -> "Client error"
            is Unknown -> "Unknown error"
            is NoGps -> "No GPS"
            is NotAllowed -> "Not allowed"
        }
    }

    companion object {
        fun from(throwable: Throwable): ErrorStateType {
            return when {
                // Checked first, so a network exception becomes Network even if isClientException
                // would also accept it.
                throwable is NornetorException.NetworkException -> {
                    Network(
                        statusCode = throwable.status.value,
                        request = throwable.request,
                        stackTrace = throwable.stackTraceToString(),
                    )
                }

                isClientException(throwable) -> {
                    Client(stackTrace = throwable.stackTraceToString())
                }

                else -> Unknown(
                    exceptionMessage = throwable.message,
                    stackTrace = throwable.stackTraceToString(),
                )
            }
        }
    }
}
