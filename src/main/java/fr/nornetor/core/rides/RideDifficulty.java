package fr.nornetor.core.rides;

/** Level of Difficulty of a Ride */
public enum RideDifficulty {
    /** Easy */
    EASY,
    /** Medium level */
    MEDIUM,
    /** Hard */
    HARD
}
