package fr.nornetor.core.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import java.text.Normalizer;
import java.util.Locale;

public class StringsUtils {

    /**
     * Lower-cased text without accents, as stored in the *_sanitized search columns ("Élan" gives
     * "elan"); null stays null.
     */
    public static String normalize(String text) {
        if (text == null) return null;
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    public static SpannableString stringToBoldSpan(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Splits a formatted distance into its number and its trailing unit: "1.5 km" gives
     * {"1.5", "km"}, "85m" gives {"85", "m"}.
     */
    public static String[] splitDistanceValueAndLastUnit(String distance) {
        int lastDigit = -1;
        for (int i = distance.length() - 1; i >= 0; i--) {
            if (Character.isDigit(distance.charAt(i))) {
                lastDigit = i;
                break;
            }
        }
        return new String[]{distance.substring(0, lastDigit + 1).trim(), distance.substring(lastDigit + 1).trim()};
    }
}
