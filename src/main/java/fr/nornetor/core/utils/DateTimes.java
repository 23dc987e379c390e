/*
 * Joda-Time helpers that format dates, compare them by calendar day or year, and express the
 * distance between a date and now as one count plus a unit suffix. Past dates go through
 * toTimeSinceNow and future ones through the private remaining helper; both test windows of one
 * minute, hour, day, month and year in that order and take the first window that contains the
 * date. Each call reads the clock itself with new DateTime().
 */
package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.R;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Seconds;
import org.joda.time.Years;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class DateTimes
{
    public static String simpleFormat(DateTime dateTime, String pattern)
    {
        return dateTime.toString(pattern);
    }

    /**
     * Both dates are formatted in their own time zones, so the same instant held in two different
     * zones can fall on different days; null on either side gives false.
     */
    public static boolean isSameDay(DateTime date1, DateTime date2)
    {
        if (date1 == null || date2 == null)
            return false;

        String pattern = "dd-MM-yyyy";
        return date1.toString(pattern).equals(date2.toString(pattern));
    }

    public static boolean isSameYear(DateTime date1, DateTime date2)
    {
        if (date1 == null || date2 == null)
            return false;

        String pattern = "yyyy";
        return date1.toString(pattern).equals(date2.toString(pattern));
    }

    public static String toTimeSinceNow(Context context, DateTime dateTime)
    {
        if (dateTime == null)
            return "?";

        DateTime now = new DateTime();
        // The period is split into year, month, day and time fields, and only the field for the
        // chosen unit is printed: 90 minutes ago falls in the hour window and prints 1 plus the
        // hours suffix, dropping the remaining 30 minutes.
        Period period = new Period(dateTime, now, PeriodType.yearMonthDayTime());

        PeriodFormatterBuilder periodFormatterBuilder = new PeriodFormatterBuilder();
        if (dateTime.isAfter(now.minusMinutes(1)))
            periodFormatterBuilder = periodFormatterBuilder.appendSeconds().appendSuffix(" " + context.getString(R.string.common_suffix_seconds));
        else if (dateTime.isAfter(now.minusHours(1)))
            periodFormatterBuilder = periodFormatterBuilder.appendMinutes().appendSuffix(" " + context.getString(R.string.common_suffix_minutes));
        else if (dateTime.isAfter(now.minusDays(1)))
            periodFormatterBuilder = periodFormatterBuilder.appendHours().appendSuffix(" " + context.getString(R.string.common_suffix_hours));
        else if (dateTime.isAfter(now.minusMonths(1)))
            periodFormatterBuilder = periodFormatterBuilder.appendDays().appendSuffix(" " + context.getString(R.string.common_suffix_days));
        else if (dateTime.isAfter(now.minusYears(1)))
            periodFormatterBuilder = periodFormatterBuilder.appendMonths().appendSuffix(" " + context.getString(R.string.common_suffix_months));
        else
            periodFormatterBuilder = periodFormatterBuilder.appendYears().appendSuffix(" " + context.getString(R.string.common_suffix_years));

        PeriodFormatter  periodFormatter = periodFormatterBuilder.printZeroNever().toFormatter();
        periodFormatter = periodFormatter.withLocale(Locale.getDefault());

        return periodFormatter.print(period);
    }

    /**
     * Time left until dateTime in one unit, picked as toTimeSinceNow picks it but looking ahead:
     * three days ahead prints "3" plus the days suffix.
     */
    public static String remainingTimeFromNow(Context context, DateTime dateTime)
    {
        // Index 0 of the array holds the count and index 1 the string resource id of its suffix.
        int[] remaining = remaining(dateTime);
        return remaining[0] + " " + context.getString(remaining[1]);
    }

    /**
     * The count that remainingTimeFromNow prints.
     */
    public static int remainingValuesNow(Context context, DateTime dateTime)
    {
        return remaining(dateTime)[0];
    }

    /**
     * The count of whole units left and the string id of the unit's suffix.
     */
    private static int[] remaining(DateTime dateTime)
    {
        DateTime now = new DateTime();
        // Counts are whole units truncated toward zero: 90 minutes ahead fails the minute and hour
        // tests, lands in the day window and gives 1 hour. A date already past passes the first
        // test and yields zero or a negative count of seconds.
        if (dateTime.isBefore(now.plusMinutes(1)))
            return new int[]{Seconds.secondsBetween(now, dateTime).getSeconds(), R.string.common_suffix_seconds};
        else if (dateTime.isBefore(now.plusHours(1)))
            return new int[]{Minutes.minutesBetween(now, dateTime).getMinutes(), R.string.common_suffix_minutes};
        else if (dateTime.isBefore(now.plusDays(1)))
            return new int[]{Hours.hoursBetween(now, dateTime).getHours(), R.string.common_suffix_hours};
        else if (dateTime.isBefore(now.plusMonths(1)))
            return new int[]{Days.daysBetween(now, dateTime).getDays(), R.string.common_suffix_days};
        else if (dateTime.isBefore(now.plusYears(1)))
            return new int[]{Months.monthsBetween(now, dateTime).getMonths(), R.string.common_suffix_months};
        // Any date a year or more ahead is counted in years.
        return new int[]{Years.yearsBetween(now, dateTime).getYears(), R.string.common_suffix_years};
    }
}
