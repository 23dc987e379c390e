/*
 * Maps each of eight compass values to its localized label, and any other value makes it throw
 * RuntimeException. The instruction extensions use this label to fill the [ORIENTATION]
 * placeholder.
 */
package fr.nornetor.core.itinerary.extensions

import android.content.Context
import fr.nornetor.core.R
import fr.nornetor.core.itinerary.ItineraryInstructionCardinalDirection

/**
 * Returns a human readable string representation in Android context of this
 *  cardinal direction.
 */
fun ItineraryInstructionCardinalDirection.toReadableString(context: Context): String {
    // Because of the else branch, the compiler does not require a branch for each value, so a
    // value without one reaches the throw at runtime and names itself in the message.
    return when (this) {
        ItineraryInstructionCardinalDirection.North -> {
            context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north)
        }
        ItineraryInstructionCardinalDirection.NorthEast -> {
            context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north_east)
        }
        ItineraryInstructionCardinalDirection.East -> {
            context.getString(R.string.gv_itinerary_instruction_cardinal_direction_east)
        }
        ItineraryInstructionCardinalDirection.SouthEast -> {
            context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south_east)
        }
        ItineraryInstructionCardinalDirection.South -> {
            context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south)
        }
        ItineraryInstructionCardinalDirection.SouthWest -> {
            context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south_west)
        }
        ItineraryInstructionCardinalDirection.West -> {
            context.getString(R.string.gv_itinerary_instruction_cardinal_direction_west)
        }
        ItineraryInstructionCardinalDirection.NorthWest -> {
            context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north_west)
        }
        else -> throw RuntimeException("Unknown ItineraryInstructionCardinalDirection : ${this}")
    }
}
