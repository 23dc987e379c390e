/*
 * Ranks the safety of an itinerary instruction on four levels and maps each level to a color
 * resource id. getColor returns an R.color id, not a resolved color value, so callers turn it into
 * a color through a Context.
 */
package fr.nornetor.views.map.utils;

import fr.nornetor.R;

public enum ItineraryInstructionCyclabibility {

    SUPER_SAFE,
    SAFE,
    NORMAL,
    DANGER;

    public int getColor() {
        switch (this) {
            case SUPER_SAFE:
                return R.color.itinerary_main_super_safe;
            case SAFE:
                return R.color.itinerary_main_safe;
            case NORMAL:
                return R.color.itinerary_main_normal;
            case DANGER:
                return R.color.itinerary_main_danger;
            default:
                return R.color.itinerary_main_normal;
        }
    }
}
