/*
 * Groups itinerary road types into cyclability levels and maps each level to a color resource used
 * when drawing the itinerary.
 */
package fr.nornetor.views.map.utils

import androidx.annotation.ColorRes
import fr.nornetor.R
import fr.nornetor.core.itinerary.ItineraryInstructionRoadType

enum class ItineraryInstructionCyclability {
    SUPER_SAFE,
    SAFE,
    NORMAL,
    DANGER;

    /**
     * Returns a resource id, which must still be resolved to an actual color value before it is
     * drawn.
     */
    @ColorRes
    fun getColor(): Int {
        return when (this) {
            SUPER_SAFE -> R.color.itinerary_main_super_safe
            SAFE -> R.color.itinerary_main_safe
            NORMAL -> R.color.itinerary_main_normal
            DANGER -> R.color.itinerary_main_danger
        }
    }

    companion object {
        /**
         * Cycleway, shared bus way, greenway, lane, pedestrian and footway give SUPER_SAFE, and
         * every other road type, including primary, secondary and any type not listed, gives SAFE,
         * so this method never returns NORMAL or DANGER.
         */
        fun fromRoadType(roadType: ItineraryInstructionRoadType): ItineraryInstructionCyclability {
            return when (roadType) {
                ItineraryInstructionRoadType.CYCLEWAY,
                ItineraryInstructionRoadType.SHAREBUSWAY,
                ItineraryInstructionRoadType.GREENWAY,
                ItineraryInstructionRoadType.LANE,
                ItineraryInstructionRoadType.PEDESTRIAN,
                ItineraryInstructionRoadType.FOOTWAY -> SUPER_SAFE

                ItineraryInstructionRoadType.RESIDENTIAL,
                ItineraryInstructionRoadType.LIVINGSTREET,
                ItineraryInstructionRoadType.ZONE30,
                ItineraryInstructionRoadType.SERVICE,
                ItineraryInstructionRoadType.OPPOSITE,
                ItineraryInstructionRoadType.FERRY,
                ItineraryInstructionRoadType.TERTIARY,
                ItineraryInstructionRoadType.STEPS,
                ItineraryInstructionRoadType.NONE -> SAFE

                ItineraryInstructionRoadType.SECONDARY,
                ItineraryInstructionRoadType.PRIMARY -> SAFE

                else -> SAFE
            }
        }

    }
}
