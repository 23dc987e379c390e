/*
 * Formats an instant as a 24-hour hours:minutes string in the device's current default time zone.
 */
package fr.nornetor.core.utils

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

fun Instant.toHoursAndMinutes(): String {
    val javaInstant = toJavaInstant()
    return DateTimeFormatter.ofPattern("HH':'mm").withZone(ZoneId.systemDefault())
        .format(javaInstant)
}
