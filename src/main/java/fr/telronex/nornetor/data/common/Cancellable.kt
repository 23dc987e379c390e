/*
 * Defines a single-method handle used to stop ongoing work.
 */
package fr.telronex.nornetor.data.common

interface Cancellable {
    fun cancel()
}
