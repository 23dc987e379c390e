/*
 * Extension functions on kotlinx-datetime Instant that move an instant to week, month or year
 * boundaries, step it by one calendar unit, or compare it with the current time. Every calculation
 * reads calendar fields in the system default time zone, so the same Instant can give different
 * results on devices set to different zones. Boundary functions shift by whole days and keep the
 * original time of day, so they land on the boundary date, not at midnight.
 */
@file:JvmName("InstantExtensionsKt")

package fr.telronex.nornetor.data.common.dates

import java.time.DayOfWeek
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * ordinal counts Monday as 0, so a Wednesday moves back 2 days and a Monday stays put.
 */
fun Instant.firstDayOfWeek(): Instant {
    val dayOfWeek = toLocalDateTime(TimeZone.currentSystemDefault())
        .dayOfWeek

    return minus(dayOfWeek.ordinal.days)
}

/**
 * SUNDAY.ordinal is 6, so a Wednesday (ordinal 2) moves forward 4 days.
 */
fun Instant.lastDayOfWeek(): Instant {
    val dayOfWeek = toLocalDateTime(TimeZone.currentSystemDefault())
        .dayOfWeek

    return plus((DayOfWeek.SUNDAY.ordinal - dayOfWeek.ordinal).days)
}

/**
 * Day 15 moves back 14 days to day 1.
 */
fun Instant.firstDayOfMonth(): Instant {
    val dayOfMonth = toLocalDateTime(TimeZone.currentSystemDefault())
        .dayOfMonth

    return minus((dayOfMonth - 1).days)
}

/**
 * Adds a calendar month to day 1, then steps back one day, so 1 March becomes 1 April and then 31
 * March.
 */
fun Instant.lastDayOfMonth(): Instant {
    return firstDayOfMonth()
        .plus(DateTimeUnit.MONTH, TimeZone.currentSystemDefault())
        .minus(1.days)
}

/**
 * dayOfYear starts at 1, so day 40 moves back 39 days.
 */
fun Instant.firstDayOfYear(): Instant {
    val day = toLocalDateTime(TimeZone.currentSystemDefault())
        .dayOfYear

    return minus((day - 1).days)
}

/**
 * 1 January plus one calendar year, minus one day, gives 31 December in leap and common years
 * alike.
 */
fun Instant.lastDayOfYear(): Instant {
    return firstDayOfYear()
        .plus(DateTimeUnit.YEAR, TimeZone.currentSystemDefault())
        .minus(1.days)
}

/**
 * Calendar arithmetic in the system zone, so one month added to 31 January lands on the last day
 * of February.
 */
fun Instant.plusOneWeek(): Instant = plus(DateTimeUnit.WEEK, timeZone = TimeZone.currentSystemDefault())
fun Instant.plusOneMonth(): Instant = plus(DateTimeUnit.MONTH, timeZone = TimeZone.currentSystemDefault())
fun Instant.plusOneYear(): Instant = plus(DateTimeUnit.YEAR, timeZone = TimeZone.currentSystemDefault())

fun Instant.minusOneWeek(): Instant = minus(DateTimeUnit.WEEK, timeZone = TimeZone.currentSystemDefault())
fun Instant.minusOneMonth(): Instant = minus(DateTimeUnit.MONTH, timeZone = TimeZone.currentSystemDefault())
fun Instant.minusOneYear(): Instant = minus(DateTimeUnit.YEAR, timeZone = TimeZone.currentSystemDefault())

/**
 * Strictly later only, so an instant equal to the clock reading returns false.
 */
fun Instant.isAfterNow(): Boolean {
    return this > Clock.System.now()
}
