/*
 * Choices for how navigation is displayed: map, textual, or compass.
 */
package fr.nornetor.core.itinerary.map;

public enum NavigationDisplayMode {
    MAP,
    TEXTUAL,
    COMPASS
}
