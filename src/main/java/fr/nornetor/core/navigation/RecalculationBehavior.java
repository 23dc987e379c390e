package fr.nornetor.core.navigation;

/**
 * Constant names are lowercase, and name() and valueOf() use them exactly as written.
 */
public enum RecalculationBehavior {
    insertBeforeCurrentItinerary,    // New path is added to the current one
    replaceCurrentItinerary,         // New path replace the current one
    none                            // No recalculation is made
}
