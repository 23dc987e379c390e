/*
 * Turns failed Retrofit calls into a small value holding a category and a readable message.
 * Exceptions thrown by a call go through fromRetrofitFailure, which checks connectivity first and
 * then the exception class. HTTP responses go through fromRetrofitResponse, which maps status
 * codes. Both build instances through failureType, because the constructor is private. Callers can
 * then check isRetryable or wrap the failure with toException.
 */
package fr.nornetor.core.common.webservices

import android.content.Context
import fr.nornetor.core.utils.Internet
import fr.nornetor.core.utils.Strings
import java.io.IOException
import retrofit2.Response

class ClientFailure private constructor(val type: Type, description: String?) {

    enum class Type {
        UNAUTHORIZED,
        BAD_REQUEST,
        CONFLICT,
        INTERNET_NOT_AVAILABLE,
        INTERNAL_SERVER_ERROR,
        FORBIDDEN,
        NOT_FOUND,
        SERVER_NOT_RESPONDING,
        UNKNOWN
    }

    /**
     * When the description is null or empty, the message falls back to the type name, so
     * failureType(Type.FORBIDDEN) gives the message "FORBIDDEN".
     */
    val message = if (Strings.isNullOrEmpty(description)) type.name else description

    /**
     * Only the connectivity and IOException cases are retryable, so HTTP status failures built
     * from a response are never retryable.
     */
    val isRetryable: Boolean
        get() = type == Type.INTERNET_NOT_AVAILABLE || type == Type.SERVER_NOT_RESPONDING

    override fun toString(): String {
        return "type: ${type}, message: ${message}"
    }

    fun toException(): Throwable {
        return Exception("Failure : $type - $message")
    }

    companion object {
        /**
         * Its description is empty, so its message is "UNKNOWN".
         */
        var UNKNOWN: ClientFailure = failureType(Type.UNKNOWN)

        @JvmStatic
        @JvmOverloads
        fun failureType(type: Type, message: String = ""): ClientFailure {
            return ClientFailure(type, message)
        }

        fun fromRetrofitFailure(context: Context?, retrofitError: Throwable?): ClientFailure {
            // The order of the checks decides the result: a null error wins first, and when the
            // device is offline every error becomes INTERNET_NOT_AVAILABLE whatever its class.
            return if (retrofitError == null) {
                failureType(Type.UNKNOWN, "RetrofitError is NULL")
            } else if (!Internet.isAvailable(context)) {
                failureType(Type.INTERNET_NOT_AVAILABLE)
            } else {
                if (retrofitError is IOException) {
                    failureType(Type.SERVER_NOT_RESPONDING, "RetrofitError : " + retrofitError.message)
                } else if (retrofitError is IllegalStateException) {
                    failureType(Type.UNKNOWN, "RetrofitError : May not be able to fromPayload JSON")
                } else {
                    failureType(Type.UNKNOWN, "RetrofitError : kind is NETWORK cause is NULL")
                }
            }
        }

        fun fromRetrofitResponse(response: Response<*>?): ClientFailure {
            if (response == null) {
                return failureType(Type.UNKNOWN, "RetrofitError : response is NULL")
            }

            // Only six status codes have their own type. Any other code, for example 502, becomes
            // UNKNOWN with the code, status message and error body in the message text.
            when (response.code()) {
                400 -> return failureType(Type.BAD_REQUEST)
                403 -> return failureType(Type.FORBIDDEN)
                404 -> return failureType(Type.NOT_FOUND)
                409 -> return failureType(Type.CONFLICT)
                401 -> return failureType(Type.UNAUTHORIZED)
                500 -> return failureType(Type.INTERNAL_SERVER_ERROR)
                else -> return failureType(
                    Type.UNKNOWN,
                    "Unknown RetrofitError (" + response.code() + " : " + response.message() + ", " + response.errorBody() + ")"
                )
            }
        }

    }

}
