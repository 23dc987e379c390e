/*
 * Holds the time window of a stats request and steps it forward by one calendar week, month or
 * year. The step never lands on a period whose first day is after now. hasNextPeriod makes the
 * same check that updateToNextPeriod makes before it moves, so callers can loop on it. Both
 * require startDateTime to be set when period is WEEKS, MONTHS or YEARS.
 */
package fr.nornetor.core.common.webservices

import fr.nornetor.core.stats.StatPeriod
import fr.nornetor.core.stats.StatUnit
import fr.nornetor.core.utils.firstDayOfMonth
import fr.nornetor.core.utils.firstDayOfWeek
import fr.nornetor.core.utils.firstDayOfYear
import fr.nornetor.core.utils.lastDayOfMonth
import fr.nornetor.core.utils.lastDayOfWeek
import fr.nornetor.core.utils.lastDayOfYear
import org.joda.time.DateTime

class PeriodRequest {
    var unit: StatUnit? = null
    var period: StatPeriod? = null
    var startDateTime: DateTime? = null
    var endDateTime: DateTime? = null

    /**
     * Returns false for a null period or any other value; for the three handled periods, a null
     * startDateTime throws.
     */
    fun hasNextPeriod() = when (period) {
        StatPeriod.WEEKS -> !startDateTime!!.plusWeeks(1).firstDayOfWeek().isAfterNow
        StatPeriod.MONTHS -> !startDateTime!!.plusMonths(1).firstDayOfMonth().isAfterNow
        StatPeriod.YEARS -> !startDateTime!!.plusYears(1).firstDayOfYear().isAfterNow
        else -> false
    }

    /**
     * Adds one unit to startDateTime, then sets both dates from the matching first-day and
     * last-day helpers applied to that shifted date. Nothing changes if that first day is after
     * now or if period is another value.
     */
    fun updateToNextPeriod() {
        when (period) {
            StatPeriod.WEEKS -> {
                val nextWeek = startDateTime!!.plusWeeks(1)
                if (!nextWeek.firstDayOfWeek().isAfterNow) {
                    startDateTime = nextWeek.firstDayOfWeek()
                    endDateTime = nextWeek.lastDayOfWeek()
                }
            }
            StatPeriod.MONTHS -> {
                val nextMonth = startDateTime!!.plusMonths(1)
                if (!nextMonth.firstDayOfMonth().isAfterNow) {
                    startDateTime = nextMonth.firstDayOfMonth()
                    endDateTime = nextMonth.lastDayOfMonth()
                }
            }
            StatPeriod.YEARS -> {
                val nextYear = startDateTime!!.plusYears(1)
                if (!nextYear.firstDayOfYear().isAfterNow) {
                    startDateTime = nextYear.firstDayOfYear()
                    endDateTime = nextYear.lastDayOfYear()
                }
            }
            else -> {}
        }
    }
}
