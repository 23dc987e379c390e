/*
 * Tells pause events apart from resume events in a user trace.
 */
package fr.nornetor.core.usertraces;

public enum UserTraceEventType {
    PAUSE,
    RESUME
}
