/*
 * Contract for reporting exceptions and attaching context properties to reports.
 */
package fr.telronex.nornetor.exceptions

interface ExceptionsTracker {
    fun track(exception: Exception)
    fun properties(property: ExceptionProperty)
}
