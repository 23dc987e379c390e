/*
 * Kinds of problem a user trace can be tagged with, NONE included.
 */
package fr.nornetor.core.usertraces;

public enum UserTraceProblemType {
    GPS_DRIFT,
    MERGING,
    SHORT_DISTANCE,
    HIGH_SPEED,
    GEOMETRY_JUMP,
    CLEAN_FAILURE,
    NONE
}
