package fr.nornetor.core.usertraces.repositories.datasources.local;

import fr.nornetor.core.usertraces.UserTraceInfo;
import fr.nornetor.core.usertraces.UserTraceStopRecordSource;

public interface RoomUserTraceInfoDao {

    UserTraceInfo getForSession(String sessionId);

    void updateStopRecordSourceForSession(String sessionId, UserTraceStopRecordSource stopRecordSource);

    /**
     * Stores the id the server gave to the trace of this session (backendId).
     */
    void updateRealIdForSession(String sessionId, long realId);
}
