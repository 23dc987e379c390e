/*
 * Lists the ways a user trace recording can be stopped, with short text labels from
 * getAbbreviation.
 */
package fr.nornetor.core.usertraces;

public enum UserTraceStopRecordSource {
    NAVIGATION_END,
    NAVIGATION_RIDE_END,
    MANUAL,
    UNKNOWN,
    ACTIVITY_DETECTION_END,
    CRASH,
    UNUSUAL;

    /**
     * Labels match the start-source ones where the two correspond. For example, NAVIGATION_END
     * gives "Nav", as NAVIGATION does.
     */
    public final String getAbbreviation() {
        switch (this) {
            case NAVIGATION_END:
                return "Nav";
            case NAVIGATION_RIDE_END:
                return "Nav-ride";
            case MANUAL:
                return "Manual";
            case UNUSUAL:
                return "Unusual";
            case CRASH:
                return "Crash";
            case ACTIVITY_DETECTION_END:
                return "Act-detect";
            // UNKNOWN ends up here and returns "?", as would any new constant without a case.
            default:
                return "?";
        }
    }
}
