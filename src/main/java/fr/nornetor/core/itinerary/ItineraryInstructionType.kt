/*
 * Lists the maneuvers an itinerary step can carry and turns their text names into constants.
 * fromString is where text comes in, and it is strict: any name outside the list throws. After
 * parsing, the two lazy properties tell whether a maneuver happens at a roundabout and, for a
 * numbered exit, which exit to take.
 */
package fr.nornetor.core.itinerary

enum class ItineraryInstructionType {
    CROSSING,
    ELEVATOR,
    ENTER_AGAINST_ALLOWED_DIRECTION,
    LEAVE_AGAINST_ALLOWED_DIRECTION,
    GO_STRAIGHT,
    GET_OFF_THE_BIKE,
    GET_ON_THE_BIKE,
    HEAD_ON,
    ENTER_ROUND_ABOUT,
    LEAVE_ROUND_ABOUT,
    STAY_ON_ROUND_ABOUT,
    ROUND_ABOUT_EXIT_1,
    ROUND_ABOUT_EXIT_2,
    ROUND_ABOUT_EXIT_3,
    ROUND_ABOUT_EXIT_4,
    ROUND_ABOUT_EXIT_5,
    ROUND_ABOUT_EXIT_6,
    ROUND_ABOUT_EXIT_7,
    ROUND_ABOUT_EXIT_8,
    ROUND_ABOUT_EXIT_9,
    /**
     * Has no fixed exit number: roundAboutExitNumber returns 0 for it, while isRoundAbout still
     * returns true.
     */
    ROUND_ABOUT_EXIT_X,
    START_AT_END_OF_STREET,
    TAKE_SHARED_BIKE,
    DROP_SHARED_BIKE,
    TAKE_PUBLIC_TRANSPORT,
    LEAVE_PUBLIC_TRANSPORT,
    TURN_SHARP_LEFT,
    TURN_LEFT,
    TURN_SLIGHT_LEFT,
    TURN_SLIGHT_RIGHT,
    TURN_RIGHT,
    TURN_SHARP_RIGHT,
    REACHED_THE_STATION,
    REACHED_YOUR_DESTINATION,
   REACH_VIA_LOCATION,
    U_TURN,
    UNKNOWN,;

    companion object {
        /**
         * Lowercases the input before matching, so "TURN_LEFT" and "Turn_Left" both give
         * TURN_LEFT. The text "unknown" maps to UNKNOWN, but any unlisted string, including an
         * empty one, throws a RuntimeException instead of falling back to UNKNOWN.
         */
        fun fromString(value: String) =
            when (value.lowercase()) {
                "crossing" -> CROSSING
                "elevator" -> ELEVATOR
                "enter_against_allowed_direction" -> ENTER_AGAINST_ALLOWED_DIRECTION
                "leave_against_allowed_direction" -> LEAVE_AGAINST_ALLOWED_DIRECTION
                "go_straight" -> GO_STRAIGHT
                "get_off_the_bike" -> GET_OFF_THE_BIKE
                "get_on_the_bike" -> GET_ON_THE_BIKE
                "head_on" -> HEAD_ON
                "enter_round_about" -> ENTER_ROUND_ABOUT
                "leave_round_about" -> LEAVE_ROUND_ABOUT
                "stay_on_round_about" -> STAY_ON_ROUND_ABOUT
                "round_about_exit_1" -> ROUND_ABOUT_EXIT_1
                "round_about_exit_2" -> ROUND_ABOUT_EXIT_2
                "round_about_exit_3" -> ROUND_ABOUT_EXIT_3
                "round_about_exit_4" -> ROUND_ABOUT_EXIT_4
                "round_about_exit_5" -> ROUND_ABOUT_EXIT_5
                "round_about_exit_6" -> ROUND_ABOUT_EXIT_6
                "round_about_exit_7" -> ROUND_ABOUT_EXIT_7
                "round_about_exit_8" -> ROUND_ABOUT_EXIT_8
                "round_about_exit_9" -> ROUND_ABOUT_EXIT_9
                "round_about_exit_x" -> ROUND_ABOUT_EXIT_X
                "start_at_end_of_street" -> START_AT_END_OF_STREET
                "take_shared_bike" -> TAKE_SHARED_BIKE
                "drop_shared_bike" -> DROP_SHARED_BIKE
                "take_public_transport" -> TAKE_PUBLIC_TRANSPORT
                "leave_public_transport" -> LEAVE_PUBLIC_TRANSPORT
                "turn_sharp_left" -> TURN_SHARP_LEFT
                "turn_left" -> TURN_LEFT
                "turn_slight_left" -> TURN_SLIGHT_LEFT
                "turn_slight_right" -> TURN_SLIGHT_RIGHT
                "turn_right" -> TURN_RIGHT
                "turn_sharp_right" -> TURN_SHARP_RIGHT
                "reached_the_station" -> REACHED_THE_STATION
                "reached_your_destination" -> REACHED_YOUR_DESTINATION
                "reach_via_location" -> REACH_VIA_LOCATION
                "u_turn" -> U_TURN
                "unknown" -> UNKNOWN
                else -> throw RuntimeException("Unknown ItineraryInstructionType : $value")
            }
    }

    /**
     * Computed once per constant, on first read. It is true for the nine numbered exits,
     * ROUND_ABOUT_EXIT_X and the enter, stay and leave maneuvers, and false for every other type,
     * such as TURN_LEFT.
     */
    val isRoundAbout: Boolean by lazy {
        when (this) {
            ROUND_ABOUT_EXIT_1,
            ROUND_ABOUT_EXIT_2,
            ROUND_ABOUT_EXIT_3,
            ROUND_ABOUT_EXIT_4,
            ROUND_ABOUT_EXIT_5,
            ROUND_ABOUT_EXIT_6,
            ROUND_ABOUT_EXIT_7,
            ROUND_ABOUT_EXIT_8,
            ROUND_ABOUT_EXIT_9,
            ROUND_ABOUT_EXIT_X,
            ENTER_ROUND_ABOUT,
            STAY_ON_ROUND_ABOUT,
            LEAVE_ROUND_ABOUT,
                -> true
            else -> false
        }
    }
    /**
     * Gives 1 to 9 for the numbered exits, so ROUND_ABOUT_EXIT_4 gives 4. ROUND_ABOUT_EXIT_X and
     * every non-exit type give 0, so 0 alone does not separate a roundabout from another maneuver;
     * read isRoundAbout for that.
     */
    val roundAboutExitNumber: Int by lazy {
        when (this) {
            ROUND_ABOUT_EXIT_1 -> 1
            ROUND_ABOUT_EXIT_2 -> 2
            ROUND_ABOUT_EXIT_3 -> 3
            ROUND_ABOUT_EXIT_4 -> 4
            ROUND_ABOUT_EXIT_5 -> 5
            ROUND_ABOUT_EXIT_6 -> 6
            ROUND_ABOUT_EXIT_7 -> 7
            ROUND_ABOUT_EXIT_8 -> 8
            ROUND_ABOUT_EXIT_9 -> 9
            else -> 0
        }
    }
}
