package fr.nornetor.core.stats;

// Contrairement à ApiStatPeriod, ne contient pas de valeurs de type
// calendaire comme CURRENT_WEEK
public enum StatUnit {
    /**
     * Sent as the "unit" query parameter; UNIQUE is used for the all-time totals.
     */
    UNIQUE,
    DAY,
    MONTH
}
