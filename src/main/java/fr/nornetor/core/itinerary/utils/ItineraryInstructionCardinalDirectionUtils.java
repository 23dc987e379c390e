/*
 * Normalizes compass directions to full names and turns them into localized labels. fromString
 * accepts either an abbreviation such as NE or a full name from values(), and returns the full
 * name or throws. toReadableString switches only on full names, so a raw abbreviation must go
 * through fromString first; passed straight in, it throws.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionCardinalDirectionUtils {

    public static List<String> values = null;

    /**
     * Built on first call and cached; fromString uses it only to let full names through unchanged.
     */
    public static List<String> values() {
        if (values == null) {
            // The eight names are in alphabetical order, not compass order; contains does not
            // depend on the order.
            values = Arrays.asList(
                    "East",
                    "North",
                    "NorthEast",
                    "NorthWest",
                    "South",
                    "SouthEast",
                    "SouthWest",
                    "West"
            );
        }
        return values;
    }

    public static String toReadableString(Context context, String cd) {
        switch (cd) {
            case "East":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_east);
            case "North":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north);
            case "NorthEast":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north_east);
            case "NorthWest":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north_west);
            case "South":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south);
            case "SouthEast":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south_east);
            case "SouthWest":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south_west);
            case "West":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_west);
            default:
                throw new IllegalArgumentException("Some ItineraryInstructionCardinalDirection is not readable (missing " + cd + ")");
        }
    }

    /**
     * Example: "SW" returns "SouthWest"; "SouthWest" falls to the default branch, is found in
     * values() and comes back unchanged; "sw" or "Northeast" throws because matching is
     * case-sensitive.
     */
    public static String fromString(String cd) {
        switch (cd) {
            case "N":
                return "North";
            case "NE":
                return "NorthEast";
            case "E":
                return "East";
            case "SE":
                return "SouthEast";
            case "S":
                return "South";
            case "SW":
                return "SouthWest";
            case "W":
                return "West";
            case "NW":
                return "NorthWest";
            default:
                if (values().contains(cd)) {
                    return cd;
                } else {
                    throw new IllegalArgumentException("Some ItineraryInstructionCardinalDirection is not parsable (missing " + cd + ")");
                }
        }
    }

}
