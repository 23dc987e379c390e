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
     * Compares the day each date falls on in its own time zone, down to the day and not the time.
     * A null on either side gives false.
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

    /**
     * Picks one unit from the age and prints only that field of the period; smaller fields are
     * dropped. Example: 90 minutes ago prints "1" plus the hours suffix.
     */
    public static String toTimeSinceNow(Context context, DateTime dateTime)
    {
        // A missing date shows "?".
        if (dateTime == null)
            return "?";

        DateTime now = new DateTime();
        Period period = new Period(dateTime, now);

        PeriodFormatterBuilder periodFormatterBuilder = new PeriodFormatterBuilder();
        // The checks go from the smallest window to the largest, so the first match picks the
        // finest unit.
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

        // A zero field is omitted, which can leave the result empty.
        PeriodFormatter  periodFormatter = periodFormatterBuilder.printZeroNever().toFormatter();
        periodFormatter = periodFormatter.withLocale(Locale.getDefault());

        return periodFormatter.print(period);
    }

    /**
     * Time left until dateTime in one unit, picked as in toTimeSinceNow, e.g. "3 days".
     */
    public static String remainingTimeFromNow(Context context, DateTime dateTime)
    {
        DateTime now = new DateTime();
        int suffix;
        if (dateTime.isBefore(now.plusMinutes(1)))
            suffix = R.string.common_suffix_seconds;
        else if (dateTime.isBefore(now.plusHours(1)))
            suffix = R.string.common_suffix_minutes;
        else if (dateTime.isBefore(now.plusDays(1)))
            suffix = R.string.common_suffix_hours;
        else if (dateTime.isBefore(now.plusMonths(1)))
            suffix = R.string.common_suffix_days;
        else if (dateTime.isBefore(now.plusYears(1)))
            suffix = R.string.common_suffix_months;
        else
            suffix = R.string.common_suffix_years;

        return remainingValuesNow(context, dateTime) + " " + context.getString(suffix);
    }

    /**
     * The count shown by remainingTimeFromNow, in the same unit.
     */
    public static int remainingValuesNow(Context context, DateTime dateTime)
    {
        DateTime now = new DateTime();
        if (dateTime.isBefore(now.plusMinutes(1)))
            return Seconds.secondsBetween(now, dateTime).getSeconds();
        else if (dateTime.isBefore(now.plusHours(1)))
            return Minutes.minutesBetween(now, dateTime).getMinutes();
        else if (dateTime.isBefore(now.plusDays(1)))
            return Hours.hoursBetween(now, dateTime).getHours();
        else if (dateTime.isBefore(now.plusMonths(1)))
            return Days.daysBetween(now, dateTime).getDays();
        else if (dateTime.isBefore(now.plusYears(1)))
            return Months.monthsBetween(now, dateTime).getMonths();
        else
            return Years.yearsBetween(now, dateTime).getYears();
    }
}
