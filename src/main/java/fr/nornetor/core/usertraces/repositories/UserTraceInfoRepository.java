package fr.nornetor.core.usertraces.repositories;

import fr.nornetor.core.usertraces.UserTraceInfo;
import fr.nornetor.core.usertraces.UserTraceRecordSource;

/**
 * Trace info keyed by session id. getForSession may return null, so callers must handle a missing
 * entry.
 */
public interface UserTraceInfoRepository {

    /**
     * Add a UserTraceInfo
     * @param userTraceInfo
     */
    void add(UserTraceInfo userTraceInfo);

    /**
     * return the UserTraceInfo for SessionId
     * @param sessionId
     */
    UserTraceInfo getForSession(String sessionId);

    /**
     * Update the RecordSource for SessionId
     * @param sessionId
     * @param recordSource
     */
    void updateRecordSourceForSession(String sessionId, UserTraceRecordSource recordSource);
}
