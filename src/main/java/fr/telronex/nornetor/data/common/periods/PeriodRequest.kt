/*
 * Holds a date range tied to a week, month or year and moves it back or forward one period at a
 * time. hasNextPeriod and updateToNextPeriod use the same test, so the range never moves to a
 * period whose first day is after now. Moving back has no lower limit. The companion factories
 * start at the current period and end at now, and the formatted properties show both bounds as
 * day-month-year text.
 */
package fr.telronex.nornetor.data.common.periods

import fr.telronex.nornetor.data.common.dates.TimestampFormatter
import fr.telronex.nornetor.data.common.dates.firstDayOfMonth
import fr.telronex.nornetor.data.common.dates.firstDayOfWeek
import fr.telronex.nornetor.data.common.dates.firstDayOfYear
import fr.telronex.nornetor.data.common.dates.isAfterNow
import fr.telronex.nornetor.data.common.dates.lastDayOfMonth
import fr.telronex.nornetor.data.common.dates.lastDayOfWeek
import fr.telronex.nornetor.data.common.dates.lastDayOfYear
import fr.telronex.nornetor.data.common.dates.minusOneMonth
import fr.telronex.nornetor.data.common.dates.minusOneWeek
import fr.telronex.nornetor.data.common.dates.minusOneYear
import fr.telronex.nornetor.data.common.dates.plusOneMonth
import fr.telronex.nornetor.data.common.dates.plusOneWeek
import fr.telronex.nornetor.data.common.dates.plusOneYear
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * All four fields are mutable, and the update methods reassign startDate and endDate in place, so
 * every holder of a shared instance sees the new range.
 */
data class PeriodRequest(
    var period: Period, var unit: PeriodUnit, var startDate: Instant, var endDate: Instant
) {

    /**
     * Looks one step ahead from startDate, not endDate. For MONTHS, a start in March gives the
     * first day of April, and the result is true only if that day is not after now. The test is
     * the same as the guard in updateToNextPeriod.
     */
    fun hasNextPeriod(): Boolean {
        return when (period) {
            Period.WEEKS -> {
                !startDate.plusOneWeek().firstDayOfWeek().isAfterNow()
            }

            Period.MONTHS -> {
                !startDate.plusOneMonth().firstDayOfMonth().isAfterNow()
            }

            Period.YEARS -> {
                !startDate.plusOneYear().firstDayOfYear().isAfterNow()
            }
        }
    }

    /**
     * Moves both bounds to the period after the one that holds startDate. If that period's first
     * day is after now, the call leaves the range unchanged and does not fail, so callers can
     * check hasNextPeriod first or call this without checking.
     */
    fun updateToNextPeriod() {
        when (period) {
            Period.WEEKS -> {
                val nextWeek = startDate.plusOneWeek()
                if (!nextWeek.firstDayOfWeek().isAfterNow()) {
                    startDate = nextWeek.firstDayOfWeek()
                    endDate = nextWeek.lastDayOfWeek()
                }
            }

            Period.MONTHS -> {
                val nextMonth = startDate.plusOneMonth()
                if (!nextMonth.firstDayOfMonth().isAfterNow()) {
                    startDate = nextMonth.firstDayOfMonth()
                    endDate = nextMonth.lastDayOfMonth()
                }
            }

            Period.YEARS -> {
                val nextYear = startDate.plusOneYear()
                if (!nextYear.firstDayOfYear().isAfterNow()) {
                    startDate = nextYear.firstDayOfYear()
                    endDate = nextYear.lastDayOfYear()
                }
            }
        }
    }

    /**
     * Always moves back one period without a check, so repeated calls can reach any point in the
     * past. endDate becomes the last day of the earlier period, even if it held now before.
     */
    fun updateToPreviousPeriod() {
        when (period) {
            Period.WEEKS -> {
                val previousWeek = startDate.minusOneWeek()
                startDate = previousWeek.firstDayOfWeek()
                endDate = previousWeek.lastDayOfWeek()

            }

            Period.MONTHS -> {
                val previousMonth = startDate.minusOneMonth()
                startDate = previousMonth.firstDayOfMonth()
                endDate = previousMonth.lastDayOfMonth()
            }

            Period.YEARS -> {
                val previousYear = startDate.minusOneYear()
                startDate = previousYear.firstDayOfYear()
                endDate = previousYear.lastDayOfYear()
            }
        }
    }

    /**
     * Each read creates a new TimestampFormatter and formats the bound's epochSeconds, so any part
     * of the Instant below one second is dropped.
     */
    val formattedStartDate: String
        get() = TimestampFormatter().getFormattedPeriodDate(startDate.epochSeconds, "dd-MM-yyyy", null, null)

    val formattedEndDate: String
        get() = TimestampFormatter().getFormattedPeriodDate(endDate.epochSeconds, "dd-MM-yyyy", null, null)

    companion object {
        // Each current period runs from its first day up to now
        fun currentWeek(): PeriodRequest {
            val now = Clock.System.now()
            return PeriodRequest(Period.WEEKS, PeriodUnit.DAY, now.firstDayOfWeek(), now)
        }

        fun currentMonth(): PeriodRequest {
            val now = Clock.System.now()
            return PeriodRequest(Period.MONTHS, PeriodUnit.DAY, now.firstDayOfMonth(), now)
        }

        // The year view uses MONTH as its unit, while the week and month views use DAY.
        fun currentYear(): PeriodRequest {
            val now = Clock.System.now()
            return PeriodRequest(Period.YEARS, PeriodUnit.MONTH, now.firstDayOfYear(), now)
        }
    }
}
