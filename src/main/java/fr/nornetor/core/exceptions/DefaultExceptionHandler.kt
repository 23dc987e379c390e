/*
 * Handles each throwable by printing its stack trace to standard error and nothing more.
 */
package fr.nornetor.core.exceptions

class DefaultExceptionHandler : ExceptionHandler {
    override fun handle(e: Throwable) {
        e.printStackTrace()
    }

}
