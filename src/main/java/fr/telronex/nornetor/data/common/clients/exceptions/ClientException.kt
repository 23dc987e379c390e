/*
 * Only an UnknownHostException counts as a client failure here; anything else returns false.
 */
package fr.telronex.nornetor.data.common.clients.exceptions

import java.net.UnknownHostException

fun isClientException(throwable: Throwable): Boolean {
    return when (throwable) {
        is UnknownHostException -> true
        else -> false
    }
}
