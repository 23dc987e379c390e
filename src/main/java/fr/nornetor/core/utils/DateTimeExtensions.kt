/*
 * Joda-Time extensions that return a new DateTime moved to the first or last day of its week,
 * month or year.
 */
package fr.nornetor.core.utils

import org.joda.time.DateTime

/**
 * The time of day is kept, and ISO weeks run Monday to Sunday.
 */
fun DateTime.firstDayOfWeek(): DateTime = dayOfWeek().withMinimumValue()

fun DateTime.lastDayOfWeek(): DateTime = dayOfWeek().withMaximumValue()

fun DateTime.firstDayOfMonth(): DateTime = dayOfMonth().withMinimumValue()

fun DateTime.lastDayOfMonth(): DateTime = dayOfMonth().withMaximumValue()

fun DateTime.firstDayOfYear(): DateTime = dayOfYear().withMinimumValue()

fun DateTime.lastDayOfYear(): DateTime = dayOfYear().withMaximumValue()
