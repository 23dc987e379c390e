/*
 * Treats bike profiles as plain strings and maps them to localized labels, list positions and
 * average speeds. values() builds the list of selectable profiles on first call and caches it in
 * the static field. toReadableStringArray and ordinal both read that list, so labels come out in
 * the order BEGINNER, MEDIAN, EXPERT, and ordinal("MEDIAN") is 1.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItineraryBikeProfileUtils {

    /**
     * Cache filled by values(); null until its first call.
     */
    public static List<String> values = null;

    public static List<String> values() {
        if (values == null) {
            values = Arrays.asList(
                    "BEGINNER",
                    "MEDIAN",
                    "EXPERT"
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

    public static String toReadableString(Context context, String bp) {
        switch (bp) {
            case "BEGINNER":
                return context.getString(R.string.gv_itinerary_bike_profile_beginner);
            case "EXPERT":
                return context.getString(R.string.gv_itinerary_bike_profile_expert);
            // RIDE has a label and a speed but is not in values(), so it never appears in the
            // label array and ordinal returns -1 for it.
            case "RIDE":
                return context.getString(R.string.gv_itinerary_bike_profile_ride);
            case "MEDIAN":
                return context.getString(R.string.gv_itinerary_bike_profile_median);
            default:
                // Matching is exact and case-sensitive, so "beginner" throws here; a null argument
                // makes the String switch throw NullPointerException.
                throw new IllegalArgumentException("Some ItineraryBikeProfile is not readable (missing " + bp + ")");
        }
    }

    public static int ordinal(String bp) {
        return values().indexOf(bp);
    }

    public static double getAverageSpeed(String bp) {
        // 16 is also the result for any string not listed below, so an unknown profile reads like
        // MEDIAN; EXPERT gives 20, BEGINNER 13 and RIDE 14.
        double averageSpeed = 16;
        switch (bp) {
            case "EXPERT":
                averageSpeed = 20;
                break;
            case "BEGINNER":
                averageSpeed = 13;
                break;
            case "MEDIAN":
                averageSpeed = 16;
                break;
            case "RIDE":
                averageSpeed = 14;
                break;
        }
        return averageSpeed;
    }
}
