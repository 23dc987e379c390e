package fr.nornetor.core.map;

/**
 * In navigation, used to select what is displayed
 */

public enum NavigationDisplayMode {
    /**
     * Declaration order fixes each ordinal, so add new modes at the end.
     */
    MAP,
    TEXTUAL,
    COMPASS
}
