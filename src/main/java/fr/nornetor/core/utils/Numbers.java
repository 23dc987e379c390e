package fr.nornetor.core.utils;

import java.text.NumberFormat;

public class Numbers
{
    /**
     * For example, 1234 to the nearest 100 gives 1200, and the halfway value 1250 rounds up to
     * 1300.
     */
    public static long roundToNearest(long value, long toNearest)
    {
        return Math.round(((double) value / toNearest)) * toNearest;
    }

    /**
     * Groups the digits the way the current locale does, e.g. 12345 gives "12,345" in English.
     */
    public static String format(long value)
    {
        return NumberFormat.getIntegerInstance().format(value);
    }
}
