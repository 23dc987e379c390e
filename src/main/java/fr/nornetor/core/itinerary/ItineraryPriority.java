/*
 * Ranks an itinerary as the main route, an option, or a variant.
 */
package fr.nornetor.core.itinerary;

public enum ItineraryPriority {
    MAIN,
    OPTION,
    VARIANT
}
