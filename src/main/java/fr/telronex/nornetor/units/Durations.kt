/*
 * Formats a duration in seconds as minutes, or as hours and minutes, using no-break spaces between
 * numbers and units. When rounded is set, the duration is first rounded up to whole minutes and
 * then snapped to a 5- or 15-minute step.
 */
package fr.telronex.nornetor.units

import fr.telronex.nornetor.data.common.formats.DecimalFormat
import fr.telronex.nornetor.units.Rounds.roundToNearest
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

object Durations {

    private val twoDigitDecimalFormat = DecimalFormat("00")

    fun format(
        rawDuration: Long,
        rounded: Boolean = false,
        approximate: Boolean = false
    ): String {
        val duration = if (rounded) {
            // Rounds up to whole minutes, so 61 s gives 2. The step is chosen from the raw
            // seconds, not from the rounded minutes, and the result is multiplied back to seconds.
            val min = ceil(rawDuration / 60.0).roundToInt()
            // if duration > 2h, use roundToNearest 15
            if (rawDuration < 60 * 60 * 2) {
                roundToNearest(min.toLong(), 5)
            } else {
                roundToNearest(min.toLong(), 15)
            } * 60.0
        } else {
            rawDuration.toDouble()
        }.toLong()
        // Minutes are rounded, so 3590 s gives 59.8, which rounds to 60 and prints as "1 h". Below
        // 60 s with approximate set, the text is "~ 1 min"; otherwise 0 s prints "0 min".
        return if (duration < 60 * 60) {
            val minutes = (duration / 60.0).roundToInt()
            if (duration < 60 && approximate) "~\u202f1\u00a0min" else if (minutes == 60) "1\u00a0h" else "$minutes\u00a0min"
        } else {
            // Hours and minutes are truncated, so leftover seconds are dropped: 3725 s prints "1 h
            // 2 min".
            val hours = floor(duration / 3600.0).toInt()
            val minutes = floor((duration % 3600.0) / 60.0).toInt()
            hours.toString() + "\u00a0" + "h" + (if (minutes != 0) "\u00a0${minutes}\u00a0min" else "")
        }
    }

}
