/*
 * Exposes the JVM default time zone ID, read once at first access.
 */
package fr.telronex.nornetor.specifics

class TimeZone {
    companion object {
        val current :String = java.util.TimeZone.getDefault().id
    }
}
