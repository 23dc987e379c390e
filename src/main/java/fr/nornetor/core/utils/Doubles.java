package fr.nornetor.core.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Doubles
{
    /**
     * Returns a double with a given precision
     */
    public static double precise(double value, int precision)
    {
        if (value == 0)
            return 0;

        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        // Rounds half up at the given scale: precise(2.345, 2) gives 2.35, because valueOf starts
        // from the double's shortest decimal text rather than its exact binary value.
        bigDecimal = bigDecimal.setScale(precision, BigDecimal.ROUND_HALF_UP);

        return bigDecimal.doubleValue();
    }

    public static String toStringWithoutExponent(double value)
    {
        // English symbols force a dot as the decimal separator, and up to 20 fraction digits are
        // kept without an exponent: 1.0E-5 prints 0.00001.
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setMaximumFractionDigits(20);
        return df.format(value);
    }
}
