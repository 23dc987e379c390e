/*
 * Validates road-type strings taken from itinerary instructions and maps each one to a localized
 * label and a drawable resource. values() builds the 18 accepted names on first call and caches
 * them. fromString returns its argument only when it is one of them and throws otherwise. Each
 * name in values() has a case in both toReadableString and getResourceDrawable, so a string that
 * passed fromString can be shown as a label and an icon without an exception.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionRoadTypeUtils {

    public static List<String> values = null;

    public static List<String> values() {
        if (values == null) {
            // UNKNOWN and NONE are accepted like the road kinds above; the label method gives them
            // the primary label and the icon method a transparent shape.
            values = Arrays.asList(
                    "CYCLEWAY",
                    "LANE",
                    "GREENWAY",
                    "OPPOSITE",
                    "SHAREBUSWAY",
                    "PEDESTRIAN",
                    "FOOTWAY",
                    "LIVINGSTREET",
                    "ZONE30",
                    "STEPS",
                    "FERRY",
                    "SERVICE",
                    "PRIMARY",
                    "SECONDARY",
                    "TERTIARY",
                    "RESIDENTIAL",

                    "UNKNOWN",
                    "NONE"
            );
        }
        return values;
    }

    public static String toReadableString(Context context, String rt) {
        switch (rt) {
            // Labels are grouped: PRIMARY, SECONDARY, NONE and UNKNOWN all use the primary label,
            // SERVICE and TERTIARY share the tertiary one, and PEDESTRIAN and FOOTWAY share the
            // pedestrians one; the icon mapping groups the same names except that NONE and UNKNOWN
            // get their own result.
            case "GREENWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_greenway);
            case "CYCLEWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_cycleway);
            case "PRIMARY":
            case "SECONDARY":
            case "NONE":
            case "UNKNOWN":
                return context.getString(R.string.gv_itinerary_instruction_road_type_primary);
            case "RESIDENTIAL":
                return context.getString(R.string.gv_itinerary_instruction_road_type_residential);
            case "STEPS":
                return context.getString(R.string.gv_itinerary_instruction_road_type_steps);
            case "FERRY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_ferry);
            case "SERVICE":
            case "TERTIARY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_tertiary);
            case "LANE":
                return context.getString(R.string.gv_itinerary_instruction_road_type_lane);
            case "OPPOSITE":
                return context.getString(R.string.gv_itinerary_instruction_road_type_opposite);
            case "SHAREBUSWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_bus);
            case "PEDESTRIAN":
            case "FOOTWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_pedestrians);
            case "LIVINGSTREET":
                return context.getString(R.string.gv_itinerary_instruction_road_type_livingstreet);
            case "ZONE30":
                return context.getString(R.string.gv_itinerary_instruction_road_type_zone30);
            default:
                // Reached only by strings outside values(), e.g. one that skipped fromString, or
                // by a different case such as "Lane".
                throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not readable (missing " + rt + ")");
        }
    }

    public static String fromString(String rt) {
        // Validation only: the string is returned as it is, and matching is exact and
        // case-sensitive, so "ZONE30" passes while "Zone30" throws.
        if (values().contains(rt)) {
            return rt;
        } else {
            throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not parsable (missing " + rt + ")");
        }
    }

    public static int getResourceDrawable(String rt) {
        // Returns a drawable resource id; PRIMARY and SECONDARY get the dangerous shared-with-cars
        // icon, while SERVICE and TERTIARY get the plain shared-with-cars one.
        switch (rt) {
            case "GREENWAY":
                return R.drawable.gv_ic_road_type_greenway;
            case "CYCLEWAY":
                return R.drawable.gv_ic_road_type_cycleway;
            case "PRIMARY":
            case "SECONDARY":
                return R.drawable.gv_ic_road_type_shared_with_cars_dangerous;
            case "RESIDENTIAL":
                return R.drawable.gv_ic_road_type_residential;
            case "STEPS":
                return R.drawable.gv_ic_road_type_steps;
            case "FERRY":
                return R.drawable.gv_ic_road_type_ferry;
            case "SERVICE":
            case "TERTIARY":
                return R.drawable.gv_ic_road_type_shared_with_cars;
            case "LANE":
                return R.drawable.gv_ic_road_type_lane;
            case "OPPOSITE":
                return R.drawable.gv_ic_road_type_opposite;
            case "SHAREBUSWAY":
                return R.drawable.gv_ic_road_type_shared_with_bus;
            case "PEDESTRIAN":
            case "FOOTWAY":
                return R.drawable.gv_ic_road_type_pedestrian;
            case "LIVINGSTREET":
                return R.drawable.gv_ic_road_type_livingstreet;
            case "ZONE30":
                return R.drawable.gv_ic_road_type_zone30;
            case "NONE":
            case "UNKNOWN":
                // A transparent shape gives NONE and UNKNOWN a valid resource id, so callers can
                // set an icon in every case yet show nothing for these two.
                return R.drawable.gv_shape_transparent;
            default:
                // As with the labels, only strings outside values() reach this branch.
                throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not drawable (missing " + rt + ")");
        }
    }

}
