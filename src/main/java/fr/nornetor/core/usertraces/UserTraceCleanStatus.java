/*
 * Marks a user trace as either CLEAN or NO_CLEAN.
 */
package fr.nornetor.core.usertraces;

public enum UserTraceCleanStatus {
    CLEAN,
    NO_CLEAN
}
