/*
 * Formats epoch-second timestamps as text using a caller's SimpleDateFormat pattern, an optional
 * language tag and an optional time-zone id. A new formatter is built on each call, so no state is
 * kept between calls.
 */
package fr.telronex.nornetor.data.common.dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimestampFormatter {

    fun getFormattedDate(timestampInSeconds: Long, format: String, language: String?, timezone: String?): String {
        // Date expects milliseconds, so 90 seconds becomes 90000.
        val date = Date(timestampInSeconds * 1000)
        val locale = if (language != null) Locale.forLanguageTag(language) else Locale.getDefault()
        val sdf = SimpleDateFormat(format, locale)
        // A null timezone leaves the JVM default zone, and an unrecognised id gives GMT.
        timezone?.let { sdf.timeZone = TimeZone.getTimeZone(timezone) }
        return sdf.format(date)
    }

    /**
     * Returns the same result as getFormattedDate, and time is read as seconds too.
     */
    fun getFormattedPeriodDate(time: Long, format: String, language: String?, timezone: String?): String {
        return getFormattedDate(time, format, language, timezone)
    }

}
