package fr.nornetor.core.reports;

/**
 * State of a {@link Report}: open or closed on the server, or created here and not sent yet.
 */
public enum ReportStatus {
    OPEN,
    CLOSED,
    CLOSED_BY_OSM,
    TO_SYNC,
    UNKNOWN
}
