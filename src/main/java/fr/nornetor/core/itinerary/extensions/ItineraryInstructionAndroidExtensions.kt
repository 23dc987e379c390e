/*
 * Builds localized instruction text for an ItineraryInstruction from Android string resources, in
 * plain or HTML form. Each public function is a thin wrapper that calls a worker with an
 * isHtmlString flag; in HTML mode, inserted values are wrapped in <b> tags. The type-based path
 * works in two steps: readableString picks a template for the instruction type, then addStreet
 * fills its [ON] placeholder and appends the road name. The cardinal path fills both [ORIENTATION]
 * and [ON] itself. Both paths get the road name from getRoadName, which falls back to the road
 * type's label, and no state is kept between calls.
 */
package fr.nornetor.core.itinerary.extensions

import android.content.Context
import fr.nornetor.core.R
import fr.nornetor.core.itinerary.ItineraryInstruction
import fr.nornetor.core.itinerary.ItineraryInstructionType

/**
 * Returns a human readable string representation in Android context of this
 * instruction, as HTML.
 */
fun ItineraryInstruction.toReadableCardinalDirectionHtmlString(context: Context): String {
    return readableCardinalDirectionString(context, true)
}

/**
 * Returns a human readable string representation in Android context of this
 * instruction, based on its cardinal direction.
 */
fun ItineraryInstruction.toReadableCardinalDirectionString(context: Context): String {
    return readableCardinalDirectionString(context, false)
}

/**
 * Fills the take-orientation template with the direction label (bold in HTML), then handles [ON].
 * Unlike addStreet, it appends the road name whether or not the template contained [ON], and it
 * keeps hyphens in plain mode. Because getRoadName falls back to the road type label, the
 * empty-name branch runs only when that label is itself empty.
 */
fun ItineraryInstruction.readableCardinalDirectionString(context: Context, isHtmlString: Boolean): String {
    val roadName = getRoadName(context)

    // String.replace is case-sensitive and replaces every occurrence; if the resource lacks a
    // placeholder, the text passes through unchanged.
    var cardinalDirection = context.getString(R.string.gv_navigation_take_orientation)
    cardinalDirection = cardinalDirection.replace(
        oldValue = "[ORIENTATION]",
        newValue = "${if (isHtmlString) "<b>" else ""}${this.cardinalDirection.toReadableString(context)}${if (isHtmlString) "</b>" else ""}",
        ignoreCase = false
    )

    return if (roadName.isNullOrEmpty()) {
        cardinalDirection.replace(
            oldValue = "[ON]",
            newValue = "",
            ignoreCase = false
        )
    } else {
        // Example: a template "Go [ORIENTATION] [ON]" with North and road "Rue Nationale" gives
        // "Go <north label> <on text> Rue Nationale", with the direction and road in <b> when
        // isHtmlString is true.
        cardinalDirection.replace(
            oldValue = "[ON]",
            newValue = context.getString(R.string.gv_navigation_on),
            ignoreCase = false
        ) + (if (isHtmlString) " <b>" else " ") + roadName + if (isHtmlString) "</b>" else ""
    }
}

/**
 * Returns a human readable string representation in Android context of this
 * instruction, as HTML.
 */
fun ItineraryInstruction.toReadableHtmlString(context: Context): String {
    return readableString(context, true)
}

/**
 * Return the human readable content in Android context (e.g. Take Rue Nationale)
 *
 * @param context Context used to resolve the strings
 */
fun ItineraryInstruction.toReadableString(context: Context): String {
    return readableString(context, false)
}

/**
 * Chooses a template purely by type, and the cardinal direction is not used here. Any type without
 * a branch yields an empty string, which still goes through addStreet.
 */
fun ItineraryInstruction.readableString(context: Context, isHtmlString: Boolean): String {
    val result = when (this.type) {
        ItineraryInstructionType.CROSSING -> {
            context.getString(R.string.gv_navigation_crossing)
        }
        ItineraryInstructionType.ELEVATOR -> {
            context.getString(R.string.gv_navigation_elevator)
        }
        ItineraryInstructionType.ENTER_AGAINST_ALLOWED_DIRECTION -> {
            context.getString(R.string.gv_navigation_enter_against_allowed_direction)
        }
        ItineraryInstructionType.GO_STRAIGHT -> {
            context.getString(R.string.gv_navigation_go_straight)
        }
        ItineraryInstructionType.GET_OFF_THE_BIKE -> {
            context.getString(R.string.gv_navigation_get_off_the_bike)
        }
        ItineraryInstructionType.GET_ON_THE_BIKE -> {
            context.getString(R.string.gv_navigation_get_on_the_bike)
        }
        // HEAD_ON shares the go-straight text, but addStreet compares the type against GO_STRAIGHT
        // only, so with no road name HEAD_ON drops [ON] instead of getting the straight-forward
        // wording.
        ItineraryInstructionType.HEAD_ON -> {
            context.getString(R.string.gv_navigation_go_straight)
        }
        ItineraryInstructionType.REACH_VIA_LOCATION -> {
            context.getString(R.string.gv_navigation_reach_via_location)
        }
        ItineraryInstructionType.REACHED_THE_STATION -> {
            context.getString(R.string.gv_navigation_reached_destination_station)
        }
        ItineraryInstructionType.REACHED_YOUR_DESTINATION -> {
            context.getString(R.string.gv_navigation_reached_destination)
        }
        ItineraryInstructionType.ENTER_ROUND_ABOUT -> {
            context.getString(R.string.gv_navigation_enter_round_about)
        }
        // getQuantityString picks the locale's plural form for the quantity and also passes it as
        // the format argument, so ROUND_ABOUT_EXIT_3 uses quantity 3 and shows 3 in the text.
        ItineraryInstructionType.ROUND_ABOUT_EXIT_1 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 1, 1)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_2 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 2, 2)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_3 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 3, 3)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_4 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 4, 4)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_5 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 5, 5)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_6 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 6, 6)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_7 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 7, 7)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_8 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 8, 8)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_9 -> {
            context.resources.getQuantityString(R.plurals.gv_navigation_round_about_exit, 9, 9)
        }
        ItineraryInstructionType.LEAVE_ROUND_ABOUT -> {
            context.resources.getString(R.string.gv_navigation_leave_round_about)
        }
        ItineraryInstructionType.TAKE_SHARED_BIKE -> {
            // The name comes from the instruction's section rather than from the instruction
            // itself.
            val sharedBikeTakeInstruction = context.getString(R.string.gv_navigation_shared_bike_take)
            // A null system name becomes empty, so the placeholder is removed in plain mode and
            // becomes an empty <b></b> pair in HTML mode.
            val sharedBikeName = this.section.bikeSharingSystemName ?: ""

            val formattedInstruction = sharedBikeTakeInstruction.replace(
                oldValue = "[SHARED_BIKE]",
                newValue = (if (isHtmlString) "<b>$sharedBikeName</b>" else sharedBikeName),
                ignoreCase = false
            )

            formattedInstruction
        }
        ItineraryInstructionType.DROP_SHARED_BIKE -> {
            val sharedBikeDropInstruction = context.getString(R.string.gv_navigation_shared_bike_drop)
            // Same substitution as the take case, using the drop template.
            val sharedBikeName = this.section.bikeSharingSystemName ?: ""
            val formattedInstruction = sharedBikeDropInstruction.replace(
                oldValue = "[SHARED_BIKE]",
                newValue = (if (isHtmlString) "<b>$sharedBikeName</b>" else sharedBikeName),
                ignoreCase = false
            )

            formattedInstruction
        }
        ItineraryInstructionType.TAKE_PUBLIC_TRANSPORT -> {
            context.getString(R.string.gv_navigation_public_transport_take)
        }
        ItineraryInstructionType.LEAVE_PUBLIC_TRANSPORT -> {
            context.getString(R.string.gv_navigation_public_transport_leave)
        }
        ItineraryInstructionType.TURN_SLIGHT_RIGHT -> {
            context.getString(R.string.gv_navigation_turn_slight_right)
        }
        ItineraryInstructionType.TURN_SHARP_RIGHT -> {
            context.getString(R.string.gv_navigation_turn_sharp_right)
        }
        ItineraryInstructionType.TURN_RIGHT -> {
            context.getString(R.string.gv_navigation_turn_right)
        }
        ItineraryInstructionType.TURN_SLIGHT_LEFT -> {
            context.getString(R.string.gv_navigation_turn_slight_left)
        }
        ItineraryInstructionType.TURN_SHARP_LEFT -> {
            context.getString(R.string.gv_navigation_turn_sharp_left)
        }
        ItineraryInstructionType.TURN_LEFT -> {
            context.getString(R.string.gv_navigation_turn_left)
        }
        ItineraryInstructionType.U_TURN -> {
            context.getString(R.string.gv_navigation_u_turn)
        }
        ItineraryInstructionType.UNKNOWN -> {
            context.getString(R.string.gv_navigation_unknown_direction)
        }
        // This type, STAY_ON_ROUND_ABOUT and ROUND_ABOUT_EXIT_X all reuse the unknown-direction
        // text, the same as UNKNOWN.
        ItineraryInstructionType.LEAVE_AGAINST_ALLOWED_DIRECTION -> {
            context.getString(R.string.gv_navigation_unknown_direction)
        }
        ItineraryInstructionType.STAY_ON_ROUND_ABOUT -> {
            context.getString(R.string.gv_navigation_unknown_direction)
        }
        ItineraryInstructionType.ROUND_ABOUT_EXIT_X -> {
            context.getString(R.string.gv_navigation_unknown_direction)
        }
        ItineraryInstructionType.START_AT_END_OF_STREET -> {
            context.getString(R.string.gv_navigation_start_at_end_of_street)
        }
        else -> {
            ""
        }
    }

    // Every branch's result, the empty fallback included, gets the street treatment, so it is
    // addStreet that decides whether a road name appears.
    return addStreet(context, result, isHtmlString)
}

/**
 * Resolves [ON] in an already chosen template. With no road name, [ON] becomes the
 * straight-forward text for GO_STRAIGHT and is removed for all other types. With a road name, only
 * templates containing [ON] get the "on" text plus the road name; templates without the
 * placeholder come back unchanged and never show the road.
 */
fun ItineraryInstruction.addStreet(context: Context, text: String, isHtmlString: Boolean): String {
    val roadName = getRoadName(context)

    var formattedInstruction = text

    if (roadName.isNullOrEmpty()) {
        if (this.type == ItineraryInstructionType.GO_STRAIGHT) {
            formattedInstruction = formattedInstruction.replace(
                oldValue = "[ON]",
                newValue = context.getString(R.string.gv_navigation_straight_forward),
                ignoreCase = false
            )
        } else {
            formattedInstruction = formattedInstruction.replace(
                oldValue = "[ON]",
                newValue = "",
                ignoreCase = false
            )
        }
    } else if (formattedInstruction.contains("[ON]")) {
        formattedInstruction = formattedInstruction.replace(
            oldValue = "[ON]",
            newValue = context.getString(R.string.gv_navigation_on),
            ignoreCase = false
        )

        // Plain mode turns hyphens into spaces, so "Saint-Michel" becomes "Saint Michel"; HTML
        // mode keeps the hyphens and bolds the name.
        formattedInstruction += " " + "${if (isHtmlString) "<b>$roadName</b>" else roadName.replace("-", " ")}"
    }

    return formattedInstruction
}

/**
 * Returns the instruction's own road name, or the road type label when that name is null or empty.
 * The return type is nullable, but the fallback always supplies a non-null string.
 */
fun ItineraryInstruction.getRoadName(context: Context): String? {
    var roadName = this.roadName
    if (roadName.isNullOrEmpty()) {
        roadName = this.roadType.toReadableString(context)
    }
    return roadName
}
