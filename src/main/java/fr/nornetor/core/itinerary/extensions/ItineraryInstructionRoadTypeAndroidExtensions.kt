/*
 * Gives each road type two presentations: a localized label and a drawable resource id.
 * getRoadName in the instruction extensions uses the label as the road name when an instruction
 * has none. The two mappings group types differently, so a type's label and icon do not always
 * match in kind. Neither when has an else, so as expressions they must stay exhaustive, and a new
 * road type needs a branch in both.
 */
package fr.nornetor.core.itinerary.extensions

import android.content.Context
import fr.nornetor.core.R
import fr.nornetor.core.itinerary.ItineraryInstructionRoadType

/**
 * Returns a human readable string representation in Android context of this
 *  road type.
 */
fun ItineraryInstructionRoadType.toReadableString(context: Context): String {
    // FOOTWAY and PEDESTRIAN share the pedestrians label, and SHAREBUSWAY uses the bus label.
    return when(this) {
        ItineraryInstructionRoadType.CYCLEWAY -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_cycleway)
        }
        ItineraryInstructionRoadType.LANE -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_lane)
        }
        ItineraryInstructionRoadType.GREENWAY -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_greenway)
        }
        ItineraryInstructionRoadType.OPPOSITE -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_opposite)
        }
        ItineraryInstructionRoadType.SHAREBUSWAY -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_bus)
        }
        ItineraryInstructionRoadType.FOOTWAY,
        ItineraryInstructionRoadType.PEDESTRIAN -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_pedestrians)
        }
        ItineraryInstructionRoadType.ZONE30 -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_zone30)
        }
        ItineraryInstructionRoadType.LIVINGSTREET -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_livingstreet)
        }
        ItineraryInstructionRoadType.RESIDENTIAL -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_residential)
        }
        ItineraryInstructionRoadType.STEPS -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_steps)
        }
        ItineraryInstructionRoadType.FERRY -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_ferry)
        }
        // UNKNOWN and NONE read as a primary road, so an instruction with no road name and an
        // unknown type shows the primary label as its road.
        ItineraryInstructionRoadType.UNKNOWN,
        ItineraryInstructionRoadType.NONE,
        ItineraryInstructionRoadType.PRIMARY -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_primary)
        }
        ItineraryInstructionRoadType.SECONDARY -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_secondary)
        }
        // SERVICE shares the tertiary label.
        ItineraryInstructionRoadType.SERVICE,
        ItineraryInstructionRoadType.TERTIARY -> {
            context.getString(R.string.gv_itinerary_instruction_road_type_tertiary)
        }
    }
}

/**
 * Returns the resId of the drawable matching this [ItineraryInstructionRoadType]
 */
fun ItineraryInstructionRoadType.getResourceDrawable(): Int {
    // Returns only a resource id; the caller still needs a Context or Resources to load the
    // drawable.
    return when (this) {
        ItineraryInstructionRoadType.CYCLEWAY -> {
            R.drawable.gv_ic_road_type_cycleway
        }
        ItineraryInstructionRoadType.LANE -> {
            R.drawable.gv_ic_road_type_lane
        }
        ItineraryInstructionRoadType.GREENWAY -> {
            R.drawable.gv_ic_road_type_greenway
        }
        ItineraryInstructionRoadType.OPPOSITE -> {
            R.drawable.gv_ic_road_type_opposite
        }
        ItineraryInstructionRoadType.SHAREBUSWAY -> {
            R.drawable.gv_ic_road_type_shared_with_bus
        }
        ItineraryInstructionRoadType.FOOTWAY,
        ItineraryInstructionRoadType.PEDESTRIAN -> {
            R.drawable.gv_ic_road_type_pedestrian
        }
        ItineraryInstructionRoadType.ZONE30 -> {
            R.drawable.gv_ic_road_type_zone30
        }
        ItineraryInstructionRoadType.LIVINGSTREET -> {
            R.drawable.gv_ic_road_type_livingstreet
        }
        ItineraryInstructionRoadType.RESIDENTIAL -> {
            R.drawable.gv_ic_road_type_residential
        }
        ItineraryInstructionRoadType.STEPS -> {
            R.drawable.gv_ic_road_type_steps
        }
        ItineraryInstructionRoadType.FERRY -> {
            R.drawable.gv_ic_road_type_ferry
        }
        // These two get a transparent shape rather than an icon, even though their label is the
        // primary one.
        ItineraryInstructionRoadType.UNKNOWN,
        ItineraryInstructionRoadType.NONE -> {
            R.drawable.gv_shape_transparent
        }
        // PRIMARY and SECONDARY share the dangerous shared-with-cars icon, while SERVICE and
        // TERTIARY below get the plain shared-with-cars icon.
        ItineraryInstructionRoadType.PRIMARY,
        ItineraryInstructionRoadType.SECONDARY -> {
            R.drawable.gv_ic_road_type_shared_with_cars_dangerous
        }
        ItineraryInstructionRoadType.SERVICE,
        ItineraryInstructionRoadType.TERTIARY -> {
            R.drawable.gv_ic_road_type_shared_with_cars
        }
    }
}
