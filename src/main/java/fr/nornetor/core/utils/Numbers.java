package fr.nornetor.core.utils;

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
}
