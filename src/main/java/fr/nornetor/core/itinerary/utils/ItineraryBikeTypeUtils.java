/*
 * Maps bike-type strings to localized labels and list positions, using a list of SHARED then
 * REGULAR that values() builds on first call and caches. toReadableStringArray follows that order,
 * so ordinal("REGULAR") is 1.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItineraryBikeTypeUtils {

    public static List<String> values = null;

    public static List<String> values() {
        if (values == null) {
            values = Arrays.asList(
                    "SHARED",
                    "REGULAR"
            );
        }
        return values;
    }

    public static String[] toReadableStringArray(Context context) {
        List<String> types = values();
        List<String> res = new ArrayList<>();
        for (String type : types) {
            res.add(toReadableString(context, type));
        }
        return res.toArray(new String[res.size()]);
    }

    public static String toReadableString(Context context, String bt) {
        switch (bt) {
            case "SHARED":
            // BSS and TRADITIONAL give the same labels as SHARED and REGULAR, but ordinal returns
            // -1 for them since only the two main names are in values().
            case "BSS":
                return context.getString(R.string.gv_itinerary_bike_type_shared);
            case "REGULAR":
            case "TRADITIONAL":
                return context.getString(R.string.gv_itinerary_bike_type_regular);
            default:
                // Any other string throws, matched case-sensitively; null throws
                // NullPointerException from the String switch.
                throw new IllegalArgumentException("Some ItineraryBikeType is not readable (missing " + bt + ")");
        }
    }

    public static int ordinal(String bt) {
        return values().indexOf(bt);
    }

}
