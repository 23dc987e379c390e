/*
 * Turns second counts into short display strings joined by non-breaking spaces. format gives
 * minutes, or hours plus minutes, optionally rounded first to 5- or 15-minute steps. formatHours
 * gives whole or approximate hours for forecasts. getValueUnit returns the same split as value and
 * unit strings, with parts joined by semicolons. formatForVoice swaps the abbreviations in
 * format's output for localized labels. formatVeryLongItineraries uses formatHours below 21600
 * seconds and a plural count of 21600-second blocks above that.
 */
package fr.nornetor.core.utils

import android.content.Context
import fr.nornetor.R
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round
import kotlin.math.roundToInt

object Durations {


    fun formatForVoice(context: Context, duration: Long): String {

        // Uses format's default output, with no rounding and no forecast marker, so the only
        // abbreviations present are "min" and "h".
        var strduration = format(duration)

        val minLabel = context.getString(R.string.common_minute_one).lowercase(Locale.getDefault())
        strduration = strduration.replace("min", minLabel)

        val hourLabel =
            context.getString(R.string.common_hour_one).lowercase(Locale.getDefault())
        strduration = strduration.replace("h", hourLabel)

        return strduration
    }


    @JvmStatic
    @JvmOverloads
    fun format(
        secondes: Long,
        roundNearestTime: Boolean = false,
        isForecast: Boolean = false
    ): String {

        // Seconds are first rounded up to whole minutes, then passed to Numbers.roundToNearest
        // with a step of 5 below 7200 s and 15 otherwise. For example, 7000 s gives 117 minutes
        // with step 5.
        val durationInSecondes = if (roundNearestTime) {
            val estimatedDuration = secondes.toDouble()
            val nearestMinutes = Numbers.roundToNearest(
                ceil((estimatedDuration / 60.0)).toLong(),
                (if (estimatedDuration < 2.0 * 3600.0) 5 else 15).toLong()
            ).toInt()
            nearestMinutes * 60.0
        } else {
            secondes.toDouble()
        }

        val duration = if (durationInSecondes < 3600) {
            val minutes = (durationInSecondes / 60.0).roundToInt()

            // A forecast under 60 s shows "~ 1 min". Minutes that round to 60 become "1 h", e.g.
            // 3590 s is 59.83 minutes, which rounds to 60. Otherwise 0 to 29 s shows "0 min".
            if (durationInSecondes < 60 && isForecast) "~\u202f1\u00a0min" else if (minutes == 60) "1\u00a0h" else "$minutes\u00a0min"

        } else {

            // From one hour up, both parts are floored and leftover seconds are dropped, e.g. 5430
            // s gives "1 h 30 min".
            val hours = floor(durationInSecondes / 3600.0).toInt()
            val minutes = floor(durationInSecondes.rem(3600) / 60.0).toInt()

            "$hours\u00a0h" + if (minutes != 0) {
                "\u00a0$minutes\u00a0min"
            } else {
                ""
            }

        }

        return duration

    }


    @JvmStatic
    fun formatHours(secondes: Long, roundNearestTime: Boolean, isForecast: Boolean): String {

        //Round duration (in secondes) to nearest quarter of an hour (in minutes)
        val durationInSecondes = if (roundNearestTime) {
            Numbers.roundToNearest(ceil(secondes / 60.0).toLong(), 15L).toInt() * 60.0
        } else {
            secondes.toDouble()
        }

        // Any duration under an hour is shown as 1 h, with the "~" prefix for a forecast.
        val hours = if (durationInSecondes < 3600) {

            if (isForecast) "~\u202f1" else "1"

        } else {

            val hours = floor(durationInSecondes / 3600.0).toInt()
            val minutes = floor(durationInSecondes.rem(3600) / 60.0).toInt()

            if (isForecast) {

                // With rounding on, minutes are a multiple of 15. In that case 15 shows "~ h", 30
                // shows a range "h-(h+1)", and anything else rounds up, e.g. 2 h 45 gives "~ 3 h".
                when (minutes) {
                    0 -> hours.toString()
                    15 -> "~\u00a0$hours"
                    30 -> "$hours-${hours + 1}"
                    else -> "~\u00a0" + (hours + 1).toString()
                }

            } else {
                hours.toString()
            }
        }

        return "$hours\u00a0h"

    }


    @JvmStatic
    fun getValueUnit(durationInSecondes: Long): fr.telronex.nornetor.units.ValueUnit {

        var value: String
        var unit: String

        // Mirrors format without rounding or forecast handling, e.g. 5430 s gives value "1;30" and
        // unit "h;min", and 3590 s gives "1" with "h".
        if (durationInSecondes.toDouble() < 3600) {
            value = round(durationInSecondes.toDouble() / 60.0).toInt().toString()
            unit = "min"
            if (value == "60") {
                value = "1"
                unit = "h"
            }

        } else {
            val hours = floor(durationInSecondes.toDouble() / 3600.0).toInt()
            val minutes = floor(durationInSecondes.toDouble().rem(3600) / 60.0).toInt()

            if (minutes == 0) {
                value = hours.toString()
                unit = "h"
            } else {
                value = "$hours;$minutes"
                unit = "h;min"
            }
        }

        return fr.telronex.nornetor.units.ValueUnit(value, unit)
    }


    @JvmStatic
    fun formatVeryLongItineraries(context: Context, durationInSeconds: Long): String {

        var durationString = ""

        if (durationInSeconds.toDouble() < 21600) {
            durationString = formatHours(durationInSeconds, false, true)
        } else {
            // Floors the number of whole 21600-second blocks, e.g. 50000 s gives 2, which also
            // picks the plural form.
            val days = floor((durationInSeconds.toDouble() / 21600.0)).toInt()
            durationString = days.toString() + "\u00a0" + context.resources.getQuantityString(
                R.plurals.common_day_android,
                days
            )
        }

        return durationString
    }

    /**
     * Hours are not wrapped at 24, e.g. 3725 gives "01:02:05" and 90000 gives "25:00:00".
     */
    fun formatChrono(duree: Long): String {
        val heures = duree / 3600
        val minutes = duree % 3600 / 60
        val secondes = duree % 60
        return String.format("%02d:%02d:%02d", heures, minutes, secondes)
    }

}
