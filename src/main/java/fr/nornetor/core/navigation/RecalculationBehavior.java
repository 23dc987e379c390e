package fr.nornetor.core.navigation;

public enum RecalculationBehavior {
    InsertBeforeCurrentItinerary,    // New path is added to the current one
    ReplaceCurrentItinerary,         // New path replace the current one
    None                            // No recalculation is made
}
