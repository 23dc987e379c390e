package fr.nornetor.views.common.ui

import androidx.annotation.FloatRange
import fr.nornetor.views.common.charty.bar.model.BarData
import fr.telronex.nornetor.units.LocaleUnits
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar

fun getPeriodLabel(
    periodType: PeriodType,
    activityDay: String,
    datePattern: String = "dd-MM-yyyy"
): String {
    return when (periodType) {
        // The end is six days after the start; only the end carries the year.
        PeriodType.Weekly -> {
            val startWeek = LocalDate.parse(activityDay, DateTimeFormatter.ofPattern(datePattern))
            val endWeek = startWeek.plusDays(6)
            // Only the month number is compared. A week from 28 to the 4th of the next month shows
            // both month names.
            if (startWeek.monthValue == endWeek.monthValue) {
                startWeek.format(DateTimeFormatter.ofPattern("dd")) + " - " + endWeek.format(
                    DateTimeFormatter.ofPattern("dd MMMM yyyy")
                )
            } else {
                startWeek.format(DateTimeFormatter.ofPattern("dd MMMM")) + " - " + endWeek.format(
                    DateTimeFormatter.ofPattern("dd MMMM yyyy")
                )
            }
        }

        PeriodType.Monthly -> {
            val yearMonth = YearMonth.parse(activityDay, DateTimeFormatter.ofPattern(datePattern))
            yearMonth.format(DateTimeFormatter.ofPattern("MMM yyyy"))
        }

        // Parses the full date but keeps only its year.
        PeriodType.Yearly -> {
            val year = LocalDate.parse(activityDay, DateTimeFormatter.ofPattern(datePattern))
            year.year.toString()
        }

        // A global period has no date label.
        PeriodType.Global -> ""
    }
}

/**
 * Convert all distance to the right unit
 *
 * @param periodActivities not null
 * @return the corresponding unit
 */
fun distanceUnitBarData(periodActivities: List<BarData>): String {
    // The unit comes from the largest bar, so every bar shares it. An empty list throws here.
    val maxValue = periodActivities.maxOf { it.yValue }
    val distanceType = if (LocaleUnits.isMetric()) {
        distanceMetricUnitBarData(maxValue)
    } else {
        // The imperial threshold is in feet, so the meter maximum is converted first.
        distanceImperialUnitBarData((maxValue * 3.28084).toFloat())
    }
    if (distanceType != DistanceType.Meter) {
        // Bars are changed in place from meters to the chosen unit. For example, with a 2500 m
        // maximum the unit is km and 2500 becomes 2.5.
        for (bar in periodActivities) {
            when (distanceType) {
                DistanceType.Kilometer -> bar.yValue = (bar.yValue / 1000.0).toFloat()
                DistanceType.Feet -> bar.yValue = (bar.yValue * 3.28084).toFloat()
                DistanceType.Mile -> bar.yValue = (bar.yValue / 1609.34).toFloat()
                else -> {
                    // Do nothing, no conversion
                }
            }
        }
    }
    return distanceUnit(distanceType)
}

/**
 * Utility method to know which distance unit is available
 *
 * @param distance in meters
 * @return m / km for a metric system
 */
fun distanceMetricUnitBarData(@FloatRange(from = 0.0) distance: Float): DistanceType {
    return if (distance <= 2000) { // The distance is always in m.
        DistanceType.Meter
    } else {
        DistanceType.Kilometer
    }
}

/**
 * Utility method to know which distance unit is available
 *
 * @param distance in feet
 * @return feet / mi for an imperial system
 */
fun distanceImperialUnitBarData(@FloatRange(from = 0.0) distance: Float): DistanceType {
    // 10560 ft is 2 mi.
    return if (distance <= 10560) { // The distance is always in feet.
        DistanceType.Feet
    } else {
        DistanceType.Mile
    }
}

/**
 * Utility method for getting the distance unit from the `distanceType`.
 */
fun distanceUnit(distanceType: DistanceType): String {
    return when (distanceType) {
        DistanceType.Kilometer -> "km"
        DistanceType.Feet -> "ft"
        DistanceType.Mile -> "mi"
        DistanceType.Meter -> "m"
    }
}

/**
 * Utility method for getting the short weekday names, starting on Sunday or on Monday.
 */
fun getShortWeekdays(startBySunday: Boolean = false): MutableList<String> {
    // The array is indexed by Calendar constants (SUNDAY = 1 to SATURDAY = 7), and index 0 is
    // empty.
    val weekdays = DateFormatSymbols().shortWeekdays
    val shortWeekdays = mutableListOf<String>()
    if (startBySunday) {
        for (index in 1..7) {
            shortWeekdays.add(weekdays[index])
        }
    } else {
        // Monday comes first, then Sunday is appended last.
        for (index in Calendar.MONDAY..7) {
            shortWeekdays.add(weekdays[index])
        }
        shortWeekdays.add(weekdays[Calendar.SUNDAY])
    }
    return shortWeekdays
}

fun getShortMonths(): MutableList<String> {
    val symbols = DateFormatSymbols()
    val months = symbols.shortMonths
    val shortMonths = mutableListOf<String>()

    // shortMonths has a 13th, empty entry, so only the first 12 are taken.
    for (monthIndex in 0 until 12) {
        shortMonths.add(months[monthIndex])
    }

    return shortMonths
}
