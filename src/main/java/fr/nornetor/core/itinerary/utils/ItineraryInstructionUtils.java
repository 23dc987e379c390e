/*
 * Builds localized sentences describing a single itinerary instruction, optionally with HTML bold
 * tags. The cardinal-direction path fills the orientation template and appends the road name
 * itself. When the instruction has no cardinal direction, it falls back to the type-based path,
 * which picks a template from the instruction type and hands it to addStreet to fill or strip the
 * [ON] placeholder. getRoadName feeds both paths, substituting a readable road-type label when the
 * instruction carries no name. Placeholders are filled with String.replace, so every occurrence is
 * substituted and an absent placeholder leaves the text unchanged.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.utils.Strings;

public class ItineraryInstructionUtils {

    /**
     * The HTML form wraps the direction and the road name in <b> tags.
     */
    public static String toReadableCardinalDirectionHtmlString(Context context, ItineraryInstruction itineraryInstruction) {
        return readableCardinalDirectionString(context, itineraryInstruction, true);
    }

    /**
     * The plain form adds no tags.
     */
    public static String toReadableCardinalDirectionString(Context context, ItineraryInstruction itineraryInstruction) {
        return readableCardinalDirectionString(context, itineraryInstruction, false);
    }

    /**
     * Example with a cardinal direction and road name "Main Street": [ORIENTATION] becomes the
     * readable direction, [ON] becomes the localized "on" word, and " Main Street" is appended
     * after the whole template, so the road always ends the sentence. Without a road name, [ON] is
     * removed. Unlike addStreet, this path appends the road even if the template holds no [ON],
     * and it keeps hyphens in the plain form.
     */
    public static String readableCardinalDirectionString(Context context, ItineraryInstruction itineraryInstruction, boolean isHtml) {
        String roadName = getRoadName(context, itineraryInstruction);

        String mapString = context.getString(R.string.gv_navigation_take_orientation);

        if (itineraryInstruction.cardinalDirection != null) {
            mapString = mapString.replace("[ORIENTATION]",
                    (isHtml ? "<b>" : "")
                            + ItineraryInstructionCardinalDirectionUtils.toReadableString(context, itineraryInstruction.cardinalDirection)
                            + (isHtml ? "</b>" : "")
            );

            if (! Strings.isNullOrEmpty(roadName) ) {

                mapString = mapString.replace("[ON]", context.getString(R.string.gv_navigation_on));
                mapString += (isHtml ? " <b>" : " ") + roadName + (isHtml ? "</b>" : "");
            }
            else {
                mapString = mapString.replace("[ON]", "");
            }

        }
        else {
            // Without a cardinal direction, the type-based sentence is used as is, including its
            // own street handling through addStreet.
            mapString = readableString(context, itineraryInstruction, isHtml);
        }

        return mapString;
    }


    public static String toReadableHtmlString(Context context, ItineraryInstruction itineraryInstruction) {
        return readableString(context, itineraryInstruction, true);
    }

    public static String toReadableString(Context context, ItineraryInstruction itineraryInstruction) {
        return readableString(context, itineraryInstruction, false);
    }

    /**
     * Each known type selects a localized template, and the string starts empty. Types with no
     * template (LEAVE_AGAINST_ALLOWED_DIRECTION, ENTER_ROUND_ABOUT, STAY_ON_ROUND_ABOUT,
     * ROUND_ABOUT_EXIT_X, START_AT_END_OF_STREET) and any unmatched type therefore keep "", and
     * addStreet returns "" for them because it finds no [ON] to fill and appends nothing. A null
     * type throws NullPointerException at the switch.
     */
    public static String readableString(Context context, ItineraryInstruction itineraryInstruction, boolean isHtml) {
        String instruction = "";
        switch (itineraryInstruction.type) {
            case "CROSSING":
                instruction = context.getString(R.string.gv_navigation_crossing);
                break;
            case "ELEVATOR":
                instruction = context.getString(R.string.gv_navigation_elevator);
                break;
            case "ENTER_AGAINST_ALLOWED_DIRECTION":
                instruction = context.getString(R.string.gv_navigation_enter_against_allowed_direction);
                break;
            case "LEAVE_AGAINST_ALLOWED_DIRECTION":
                break;
            case "GO_STRAIGHT":
                instruction = context.getString(R.string.gv_navigation_go_straight);
                break;
            case "GET_OFF_THE_BIKE":
                instruction = context.getString(R.string.gv_navigation_get_off_the_bike);
                break;
            case "GET_ON_THE_BIKE":
                instruction = context.getString(R.string.gv_navigation_get_on_the_bike);
                break;
            // HEAD_ON reuses the go-straight text.
            case "HEAD_ON":
                instruction = context.getString(R.string.gv_navigation_go_straight);
                break;
            case "ENTER_ROUND_ABOUT":
                break;
            case "LEAVE_ROUND_ABOUT":
                instruction = context.getResources().getString(R.string.gv_navigation_leave_round_about);
                break;
            case "STAY_ON_ROUND_ABOUT":
                break;
            // The exit number is passed twice: once as the quantity that chooses the plural form
            // and once as the format argument. Exit 3, for example, selects the form for 3 and
            // formats it with 3.
            case "ROUND_ABOUT_EXIT_1":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 1, 1);
                break;
            case "ROUND_ABOUT_EXIT_2":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 2, 2);
                break;
            case "ROUND_ABOUT_EXIT_3":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 3, 3);
                break;
            case "ROUND_ABOUT_EXIT_4":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 4, 4);
                break;
            case "ROUND_ABOUT_EXIT_5":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 5, 5);
                break;
            case "ROUND_ABOUT_EXIT_6":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 6, 6);
                break;
            case "ROUND_ABOUT_EXIT_7":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 7, 7);
                break;
            case "ROUND_ABOUT_EXIT_8":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 8, 8);
                break;
            case "ROUND_ABOUT_EXIT_9":
                instruction = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 9, 9);
                break;
            case "ROUND_ABOUT_EXIT_X":
                break;
            case "START_AT_END_OF_STREET":
                break;
            // These two cases require itineraryInstruction.section to be set. The [SHARED_BIKE]
            // placeholder is replaced by the sharing system's name, bolded in HTML.
            case "TAKE_SHARED_BIKE":
                instruction = context.getString(R.string.gv_navigation_shared_bike_take);
                if (isHtml) {
                    instruction = instruction.replace("[SHARED_BIKE]", "<b>" + itineraryInstruction.section.bikeSharingSystemName + "</b>");
                }
                else {
                    instruction = instruction.replace("[SHARED_BIKE]", itineraryInstruction.section.bikeSharingSystemName);
                }
                break;
            // Same substitution as TAKE_SHARED_BIKE, using the drop template.
            case "DROP_SHARED_BIKE":
                instruction = context.getString(R.string.gv_navigation_shared_bike_drop);
                if (isHtml) {
                    instruction = instruction.replace("[SHARED_BIKE]", "<b>" + itineraryInstruction.section.bikeSharingSystemName + "</b>");
                }
                else {
                    instruction = instruction.replace("[SHARED_BIKE]", itineraryInstruction.section.bikeSharingSystemName);
                }
                break;
            case "TAKE_PUBLIC_TRANSPORT":
                instruction = context.getString(R.string.gv_navigation_public_transport_take);
                break;
            case "LEAVE_PUBLIC_TRANSPORT":
                instruction = context.getString(R.string.gv_navigation_public_transport_leave);
                break;
            case "TURN_SHARP_LEFT":
                instruction = context.getString(R.string.gv_navigation_turn_sharp_left);
                break;
            case "TURN_LEFT":
                instruction = context.getString(R.string.gv_navigation_turn_left);
                break;
            case "TURN_SLIGHT_LEFT":
                instruction = context.getString(R.string.gv_navigation_turn_slight_left);
                break;
            case "TURN_SLIGHT_RIGHT":
                instruction = context.getString(R.string.gv_navigation_turn_slight_right);
                break;
            case "TURN_RIGHT":
                instruction = context.getString(R.string.gv_navigation_turn_right);
                break;
            case "TURN_SHARP_RIGHT":
                instruction = context.getString(R.string.gv_navigation_turn_sharp_right);
                break;
            case "REACHED_THE_STATION":
                instruction = context.getString(R.string.gv_navigation_reached_destination_station);
                break;
            case "REACHED_YOUR_DESTINATION":
                instruction = context.getString(R.string.gv_navigation_reached_destination);
                break;
            case "REACH_VIA_LOCATION":
                instruction = context.getString(R.string.gv_navigation_reach_via_location);
                break;
            case "U_TURN":
                instruction = context.getString(R.string.gv_navigation_u_turn);
                break;
            case "UNKNOWN":
                instruction = context.getString(R.string.gv_navigation_unknown_direction);
                break;
        }

        return addStreet(context, itineraryInstruction, instruction, isHtml);
    }


    /**
     * Fills the [ON] placeholder of a type template. With a road name, the localized "on" word
     * replaces [ON] and the name is appended after a space, bolded in HTML, or in plain text with
     * hyphens turned into spaces, so "Rue-de-la-Paix" is appended as "Rue de la Paix". A template
     * without [ON] is returned untouched and the name is dropped. Without a road name, GO_STRAIGHT
     * gets the straight-forward wording in place of [ON], and every other type has it removed.
     */
    public static String addStreet(Context context, ItineraryInstruction itineraryInstruction, String mapString, boolean isHtml){
        String roadName = getRoadName(context, itineraryInstruction);

        if (!Strings.isNullOrEmpty(roadName)) {
            if (mapString.contains("[ON]")) {
                mapString = mapString.replace("[ON]", context.getString(R.string.gv_navigation_on));
                mapString += " " + (isHtml ? "<b>" + roadName + "</b>" : roadName.replace("-", " "));
            }
        }
        else {
            if (itineraryInstruction.type.equals("GO_STRAIGHT")) {
                mapString = mapString.replace("[ON]", context.getString(R.string.gv_navigation_straight_forward));
            }
            else {
                mapString = mapString.replace("[ON]", "");
            }
        }
        return mapString;
    }

    /**
     * Returns the instruction's own road name when it is non-empty. Otherwise, if the road type is
     * one of the ten listed, it returns the readable label from ItineraryInstructionRoadTypeUtils;
     * for any other type the empty or null name is returned as is, which both callers treat as no
     * road. Short-circuit && means roadType is read only when roadName is null or empty, and it
     * must then be non-null. For example, roadName "" with roadType "STEPS" yields the label for
     * steps.
     */
    public static String getRoadName(Context context, ItineraryInstruction itineraryInstruction) {
        String roadName;
        if (Strings.isNullOrEmpty(itineraryInstruction.roadName)
                && (itineraryInstruction.roadType.equals("CYCLEWAY")
                    || itineraryInstruction.roadType.equals("LANE")
                    || itineraryInstruction.roadType.equals("GREENWAY")
                    || itineraryInstruction.roadType.equals("OPPOSITE")
                    || itineraryInstruction.roadType.equals("SHAREBUSWAY")
                    || itineraryInstruction.roadType.equals("PEDESTRIAN")
                    || itineraryInstruction.roadType.equals("FOOTWAY")
                    || itineraryInstruction.roadType.equals("LIVINGSTREET")
                    || itineraryInstruction.roadType.equals("ZONE30")
                    || itineraryInstruction.roadType.equals("STEPS"))) {
            roadName = ItineraryInstructionRoadTypeUtils.toReadableString(context, itineraryInstruction.roadType);
        }
        else {
            roadName = itineraryInstruction.roadName;
        }
        return roadName;
    }

}
