/*
 * Maps itinerary instruction type strings to drawable resource ids, and checks strings against a
 * fixed list of known types. values() builds that list lazily, and only fromString consults it.
 * The drawable lookup switches on the raw string and never checks the list, so a string the list
 * rejects still gets the transparent fallback rather than an error. The three convenience drawable
 * methods differ only in the flags they forward to the three-argument lookup, which picks a screen
 * icon, a notification icon or a watch notification icon for each type.
 */
package fr.nornetor.core.itinerary.utils;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionTypeUtils {

    /**
     * Cache behind values(). It is public, so a caller that assigns it changes what fromString
     * accepts. Setting it back to null makes the next values() call rebuild the default list.
     */
    public static List<String> values;

    /**
     * Builds the list on the first call and returns the same instance afterwards. Arrays.asList
     * yields a fixed-size list backed by an array, so add or remove on the result throws
     * UnsupportedOperationException, while set changes the cached entries.
     */
    public static List<String> values() {
        if(values == null) {
            values = Arrays.asList(
                    "CROSSING",
                    "ELEVATOR",
                    "ENTER_AGAINST_ALLOWED_DIRECTION",
                    "LEAVE_AGAINST_ALLOWED_DIRECTION",
                    "GO_STRAIGHT",
                    "GET_OFF_THE_BIKE",
                    "GET_ON_THE_BIKE",
                    "HEAD_ON",
                    "ENTER_ROUND_ABOUT",
                    "LEAVE_ROUND_ABOUT",
                    "STAY_ON_ROUND_ABOUT",
                    "ROUND_ABOUT_EXIT_1",
                    "ROUND_ABOUT_EXIT_2",
                    "ROUND_ABOUT_EXIT_3",
                    "ROUND_ABOUT_EXIT_4",
                    "ROUND_ABOUT_EXIT_5",
                    "ROUND_ABOUT_EXIT_6",
                    "ROUND_ABOUT_EXIT_7",
                    "ROUND_ABOUT_EXIT_8",
                    "ROUND_ABOUT_EXIT_9",
                    "ROUND_ABOUT_EXIT_X",
                    "START_AT_END_OF_STREET",
                    "TAKE_SHARED_BIKE",
                    "DROP_SHARED_BIKE",
                    "TAKE_PUBLIC_TRANSPORT",
                    "LEAVE_PUBLIC_TRANSPORT",
                    "TURN_SHARP_LEFT",
                    "TURN_LEFT",
                    "TURN_SLIGHT_LEFT",
                    "TURN_SLIGHT_RIGHT",
                    "TURN_RIGHT",
                    "TURN_SHARP_RIGHT",
                    "REACHED_THE_STATION",
                    "REACHED_YOUR_DESTINATION",
                    "REACH_VIA_LOCATION",
                    "U_TURN",
                    "UNKNOWN"
            );
        }
        return values;
    }

    /**
     * Validates rather than converts: a listed string comes back unchanged. Anything else,
     * including null (the list holds no null entries), throws IllegalArgumentException naming the
     * value. Matching is exact and case-sensitive, so "turn_left" is rejected.
     */
    public static String fromString(String itineraryInstructionTypeString) {
        if (values().contains(itineraryInstructionTypeString)) {
            return itineraryInstructionTypeString;
        }
        throw new IllegalArgumentException("Some ItineraryInstructionType is not parsable (missing " + itineraryInstructionTypeString + ")");
    }

    /**
     * Screen variant, with both flags false.
     */
    public static int getResourceDrawable(String instructionType){
        return getResourceDrawable(instructionType, false, false);
    }

    /**
     * Passes both flags true, selecting the watch notification icon where a type has one.
     */
    public static int getResourceDrawableForWatchNotification(String instructionType){
        return getResourceDrawable(instructionType, true, true);
    }


    /**
     * Sets the notification flag and clears the watch flag, selecting the phone notification icon.
     */
    public static int getResourceDrawableForNotification(String instructionType){
        return getResourceDrawable(instructionType, true, false);
    }

    /**
     * isForWatch is read only inside the notification branch, so (false, true) yields the same ids
     * as (false, false). A null instructionType throws NullPointerException, as any switch on a
     * null String does. For example, "TURN_LEFT" with (true, false) returns the left-arrow
     * notification drawable and with (true, true) its watch form. Types that share a case label
     * share all three icons.
     */
    public static int getResourceDrawable(String instructionType, boolean isForNotification, boolean isForWatch){
        switch (instructionType){
            // ELEVATOR and GET_ON_THE_BIKE fall through to the get-off-the-bike icons.
            case "ELEVATOR":
            case "GET_ON_THE_BIKE":
            case "GET_OFF_THE_BIKE":
                return isForNotification ?
                        (isForWatch ?  R.drawable.gv_ic_instruction_type_get_off_the_bike_notif_watch: R.drawable.gv_ic_instruction_type_get_off_the_bike_notif)
                        : R.drawable.gv_ic_instruction_type_get_off_the_bike;
            // Leaving against the allowed direction and HEAD_ON reuse the straight-ahead arrows.
            case "LEAVE_AGAINST_ALLOWED_DIRECTION":
            case "GO_STRAIGHT":
            case "HEAD_ON":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_go_straight_notif_watch : R.drawable.gv_ic_instruction_type_arrow_go_straight_notif)
                        : R.drawable.gv_ic_instruction_type_arrow_go_straight;
            // Arrival types show the arrival icon on screen but the straight-ahead arrows in both
            // notification variants.
            case "REACHED_THE_STATION":
            case "REACHED_YOUR_DESTINATION":
            case "REACH_VIA_LOCATION":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_go_straight_notif_watch : R.drawable.gv_ic_instruction_type_arrow_go_straight_notif)
                        : R.drawable.gv_ic_itinerary_arrival;
            case "TURN_SHARP_LEFT":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_left_sharp_notif_watch : R.drawable.gv_ic_instruction_type_arrow_left_sharp_notif)
                        : R.drawable.gv_ic_instruction_type_arrow_left_sharp;
            case "TURN_LEFT":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_left_notif_watch : R.drawable.gv_ic_instruction_type_arrow_left_notif)
                        : R.drawable.gv_ic_instruction_type_arrow_left;
            case "TURN_SLIGHT_LEFT":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_left_light_notif_watch : R.drawable.gv_ic_instruction_type_arrow_left_light_notif)
                        : R.drawable.gv_ic_instruction_type_arrow_left_light;
            // Shared-bike steps return one icon whatever the flags are.
            case "TAKE_SHARED_BIKE":
            case "DROP_SHARED_BIKE":
                return R.drawable.gv_ic_biketype_shared;
            case "TURN_SLIGHT_RIGHT":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_right_light_notif_watch : R.drawable.gv_ic_instruction_type_arrow_right_light_notif)
                        : R.drawable.gv_ic_instruction_type_arrow_right_light;
            case "TURN_SHARP_RIGHT":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_right_sharp_notif_watch : R.drawable.gv_ic_instruction_type_arrow_right_sharp_notif)
                                : R.drawable.gv_ic_instruction_type_arrow_right_sharp;
            case "TURN_RIGHT":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_right_notif_watch : R.drawable.gv_ic_instruction_type_arrow_right_notif)
                                : R.drawable.gv_ic_instruction_type_arrow_right;
            case "U_TURN":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_uturn_notif_watch : R.drawable.gv_ic_instruction_type_arrow_uturn_notif)
                        : R.drawable.gv_ic_instruction_type_arrow_uturn;
            // Exits 1 to 9 each have their own numbered icon set, following the same three-way
            // pattern through case 9.
            case "ROUND_ABOUT_EXIT_1":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_1 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_1)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_1;
            case "ROUND_ABOUT_EXIT_2":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_2 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_2)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_2;
            case "ROUND_ABOUT_EXIT_3":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_3 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_3)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_3;
            case "ROUND_ABOUT_EXIT_4":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_4 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_4)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_4;
            case "ROUND_ABOUT_EXIT_5":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_5 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_5)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_5;
            case "ROUND_ABOUT_EXIT_6":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_6 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_6)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_6;
            case "ROUND_ABOUT_EXIT_7":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_7 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_7)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_7;
            case "ROUND_ABOUT_EXIT_8":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_8 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_8)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_8;
            case "ROUND_ABOUT_EXIT_9":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_9 : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_9)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout_9;
            // Unnumbered exits and LEAVE_ROUND_ABOUT use the roundabout icon without a number.
            case "ROUND_ABOUT_EXIT_X":
            case "LEAVE_ROUND_ABOUT":
                return isForNotification ?
                        (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif)
                        : R.drawable.gv_ic_instruction_type_arrow_roundabout;
            // The fallback transparent shape still returns a usable id. Besides UNKNOWN, seven
            // listed types with no case here reach it: CROSSING, ENTER_AGAINST_ALLOWED_DIRECTION,
            // ENTER_ROUND_ABOUT, STAY_ON_ROUND_ABOUT, START_AT_END_OF_STREET,
            // TAKE_PUBLIC_TRANSPORT and LEAVE_PUBLIC_TRANSPORT, as does any unlisted string.
            case "UNKNOWN":
            default:
                return R.drawable.gv_shape_transparent;
        }

    }

}
