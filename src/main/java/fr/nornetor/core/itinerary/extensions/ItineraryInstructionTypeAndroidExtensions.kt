/*
 * Maps each itinerary instruction type to an Android drawable resource id for its icon.
 * getResourceDrawable() gives the in-app icon; the two-flag overload can instead pick a
 * notification or watch-notification variant, and the two short wrappers fix those flags. Several
 * types share one icon. Types without a listed branch fall back to a transparent shape. A new type
 * therefore needs a branch in both when expressions, or it falls to that transparent default.
 */
package fr.nornetor.core.itinerary.extensions

import fr.nornetor.core.R
import fr.nornetor.core.itinerary.ItineraryInstructionType

/**
 * Returns the plain in-app icon from the generated R class. Grouped types resolve to one id; for
 * example GO_STRAIGHT, HEAD_ON and LEAVE_AGAINST_ALLOWED_DIRECTION all give the go-straight arrow.
 * For every listed type the result equals getResourceDrawable(false, false), because the
 * overload's non-notification branches use the same ids.
 */
fun ItineraryInstructionType.getResourceDrawable() : Int = when (this) {

    ItineraryInstructionType.GO_STRAIGHT,
    ItineraryInstructionType.HEAD_ON,
    ItineraryInstructionType.LEAVE_AGAINST_ALLOWED_DIRECTION -> {
        R.drawable.gv_ic_instruction_type_arrow_go_straight
    }

    // An elevator step and both bike mount and dismount steps reuse the get-off-the-bike icon.
    ItineraryInstructionType.ELEVATOR,
    ItineraryInstructionType.GET_OFF_THE_BIKE,
    ItineraryInstructionType.GET_ON_THE_BIKE -> {
        R.drawable.gv_ic_instruction_type_get_off_the_bike
    }

    // The station, the via point and the final destination all show the arrival icon.
    ItineraryInstructionType.REACHED_THE_STATION,
    ItineraryInstructionType.REACH_VIA_LOCATION,
    ItineraryInstructionType.REACHED_YOUR_DESTINATION -> {
        R.drawable.gv_ic_itinerary_arrival
    }

    // Exits 1 to 9 each map to a numbered roundabout icon. ROUND_ABOUT_EXIT_X and
    // LEAVE_ROUND_ABOUT share the unnumbered one.
    ItineraryInstructionType.ROUND_ABOUT_EXIT_1 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_1
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_2 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_2
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_3 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_3
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_4 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_4
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_5 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_5
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_6 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_6
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_7 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_7
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_8 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_8
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_9 -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout_9
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_X,
    ItineraryInstructionType.LEAVE_ROUND_ABOUT -> {
        R.drawable.gv_ic_instruction_type_arrow_roundabout
    }

    // Slight turns use the ids named with light, and sharp turns use the ids named with sharp.
    ItineraryInstructionType.TURN_SLIGHT_RIGHT -> {
        R.drawable.gv_ic_instruction_type_arrow_right_light
    }

    ItineraryInstructionType.TURN_SHARP_RIGHT -> {
        R.drawable.gv_ic_instruction_type_arrow_right_sharp
    }

    ItineraryInstructionType.TURN_RIGHT -> {
        R.drawable.gv_ic_instruction_type_arrow_right
    }

    ItineraryInstructionType.TURN_SLIGHT_LEFT -> {
        R.drawable.gv_ic_instruction_type_arrow_left_light
    }

    ItineraryInstructionType.TURN_SHARP_LEFT -> {
        R.drawable.gv_ic_instruction_type_arrow_left_sharp
    }

    ItineraryInstructionType.TURN_LEFT -> {
        R.drawable.gv_ic_instruction_type_arrow_left
    }

    ItineraryInstructionType.U_TURN -> {
        R.drawable.gv_ic_instruction_type_arrow_uturn
    }

    // Taking and dropping a shared bike both show the shared bike type icon.
    ItineraryInstructionType.TAKE_SHARED_BIKE,
    ItineraryInstructionType.DROP_SHARED_BIKE -> {
        R.drawable.gv_ic_biketype_shared
    }

    // UNKNOWN resolves to a transparent shape, so an icon view still receives a valid id that
    // draws nothing visible. The else branch gives the same id to any enum value not named above,
    // which keeps this when expression exhaustive.
    ItineraryInstructionType.UNKNOWN -> R.drawable.gv_shape_transparent
    else -> R.drawable.gv_shape_transparent
}
/**
 * Watch notification: both flags are true.
 */
fun ItineraryInstructionType.getResourceDrawableForWatchNotification() : Int = getResourceDrawable(true, true)
/**
 * Phone notification: isNotification is true and isWatch is false.
 */
fun ItineraryInstructionType.getResourceDrawableForNotification() : Int = getResourceDrawable(true, false)
/**
 * Picks one of three ids per type. Both flags true gives the watch notification variant, and only
 * isNotification true gives the notification variant; otherwise the plain icon is returned.
 * isWatch is ignored when isNotification is false. Example: ROUND_ABOUT_EXIT_3 gives
 * roundabout_notif_watch_3 for (true, true), roundabout_notif_3 for (true, false) and roundabout_3
 * for (false, either value).
 */
fun ItineraryInstructionType.getResourceDrawable(isNotification : Boolean, isWatch : Boolean) : Int = when (this) {

    ItineraryInstructionType.GO_STRAIGHT,
    ItineraryInstructionType.HEAD_ON,
    ItineraryInstructionType.LEAVE_AGAINST_ALLOWED_DIRECTION -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_go_straight_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_go_straight_notif
        } else R.drawable.gv_ic_instruction_type_arrow_go_straight
    }

    ItineraryInstructionType.ELEVATOR,
    ItineraryInstructionType.GET_OFF_THE_BIKE,
    ItineraryInstructionType.GET_ON_THE_BIKE -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_get_off_the_bike_notif_watch
            else R.drawable.gv_ic_instruction_type_get_off_the_bike_notif
        } else R.drawable.gv_ic_instruction_type_get_off_the_bike
    }

    ItineraryInstructionType.REACHED_THE_STATION,
    ItineraryInstructionType.REACH_VIA_LOCATION,
    ItineraryInstructionType.REACHED_YOUR_DESTINATION -> {
        // In notification form the arrival types reuse the go-straight notification icons. Only
        // the non-notification branch returns the arrival icon.
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_go_straight_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_go_straight_notif
        } else R.drawable.gv_ic_itinerary_arrival
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_1 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_1
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_1
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_1
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_2 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_2
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_2
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_2
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_3 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_3
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_3
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_3
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_4 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_4
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_4
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_4
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_5 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_5
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_5
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_5
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_6 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_6
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_6
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_6
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_7 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_7
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_7
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_7
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_8 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_8
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_8
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_8
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_9 -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch_9
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_9
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout_9
    }

    ItineraryInstructionType.ROUND_ABOUT_EXIT_X,
    ItineraryInstructionType.LEAVE_ROUND_ABOUT -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_roundabout_notif
        } else R.drawable.gv_ic_instruction_type_arrow_roundabout
    }

    ItineraryInstructionType.TURN_SLIGHT_RIGHT -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_right_light_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_right_light_notif
        } else R.drawable.gv_ic_instruction_type_arrow_right_light
    }

    ItineraryInstructionType.TURN_SHARP_RIGHT -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_right_sharp_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_right_sharp_notif
        } else R.drawable.gv_ic_instruction_type_arrow_right_sharp
    }

    ItineraryInstructionType.TURN_RIGHT -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_right_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_right_notif
        } else R.drawable.gv_ic_instruction_type_arrow_right
    }

    ItineraryInstructionType.TURN_SLIGHT_LEFT -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_left_light_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_left_light_notif
        } else R.drawable.gv_ic_instruction_type_arrow_left_light
    }

    ItineraryInstructionType.TURN_SHARP_LEFT -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_left_sharp_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_left_sharp_notif
        } else R.drawable.gv_ic_instruction_type_arrow_left_sharp
    }

    ItineraryInstructionType.TURN_LEFT -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_left_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_left_notif
        } else R.drawable.gv_ic_instruction_type_arrow_left
    }

    ItineraryInstructionType.U_TURN -> {
        if(isNotification) {
            if(isWatch) R.drawable.gv_ic_instruction_type_arrow_uturn_notif_watch
            else R.drawable.gv_ic_instruction_type_arrow_uturn_notif
        } else R.drawable.gv_ic_instruction_type_arrow_uturn
    }

    // The shared bike icon is returned whatever the two flags are, since there is no notification
    // variant for it.
    ItineraryInstructionType.TAKE_SHARED_BIKE,
    ItineraryInstructionType.DROP_SHARED_BIKE -> {
        R.drawable.gv_ic_biketype_shared
    }

    // This is the same transparent fallback as in the plain mapping, for any flag values.
    ItineraryInstructionType.UNKNOWN -> R.drawable.gv_shape_transparent

    else -> R.drawable.gv_shape_transparent
}
