/*
 * Lists the ways a user trace recording can be started. getAbbreviation maps each source to a
 * short text label.
 */
package fr.nornetor.core.usertraces;

public enum UserTraceRecordSource {
    NAVIGATION,
    NAVIGATION_RIDE,
    MANUAL,
    UNKNOWN,
    DEV,
    ACTIVITY_DETECTION,
    IMPORT_GPX;

    public final String getAbbreviation() {
        switch (this) {
            case NAVIGATION:
                return "Nav";
            case NAVIGATION_RIDE:
                return "Nav-ride";
            case MANUAL:
                return "Manual";
            case DEV:
                return "Dev";
            case ACTIVITY_DETECTION:
                return "Act-detect";
            case IMPORT_GPX:
                return "Import-GPX";
            // UNKNOWN has no case, so it ends up here and yields "?". Any constant added later
            // without a case does the same.
            default:
                return "?";
        }
    }
}
