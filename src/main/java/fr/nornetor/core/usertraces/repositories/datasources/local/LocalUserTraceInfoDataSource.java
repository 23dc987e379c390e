package fr.nornetor.core.usertraces.repositories.datasources.local;

import fr.nornetor.core.usertraces.UserTraceInfo;
import fr.nornetor.core.usertraces.UserTraceStopRecordSource;

/**
 * This interface defines data source for UserTraceInfo data transfer object.
 */
public interface LocalUserTraceInfoDataSource {

    /**
     * Get user trace information from local session identifier
     *
     * @param localSessionId User trace local session identifier
     * @return User trace information or null
     */
    UserTraceInfo getForSession(String localSessionId);

    /**
     * Update stop record source of trace information
     *
     * @param stopRecordSource Record source for stop
     */
    void updateStopRecordSourceForSession(String localSessionId, UserTraceStopRecordSource stopRecordSource);

    /**
     * Update real local identifier of trace information
     *
     * @param realLocalId Real local identifier
     */
    void updateRealIdForSession(String localSessionId, long realLocalId);
}
