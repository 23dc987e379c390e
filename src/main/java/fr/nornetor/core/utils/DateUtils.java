/*
 * Formats java.util.Date values, either as a 24-hour HH:mm time through a cached static formatter
 * or with a pattern the caller supplies, in the default locale.
 */
package fr.nornetor.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils
{
    public static SimpleDateFormat etaFormatter;

    public static String toEta(Date date)
    {
        if (date == null)
            return "?";

        //hh(12h):mm
        //HH(24h):mm

        if (etaFormatter == null)
            etaFormatter = new SimpleDateFormat("HH':'mm", Locale.getDefault());

        return etaFormatter.format(date);
    }


    public static String simpleFormat(Date date, String pattern)
    {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(date);
    }
}
