package fr.nornetor.core.user;

/**
 * Logs the user sends to support (POST users/{id}/logs, written by UserLogsGsonAdapter).
 */
public class UserLogs {
    public String logs;
}
