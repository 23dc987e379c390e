package fr.nornetor.core.usertraces.repositories;

import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.usertraces.UserTraceEventType;

/**
 * Stores events tied to a point index within a session, and reads back the indices of pauses for
 * that session.
 */
public interface UserTraceEventRepository {

    /**
     * Add a UserTraceEvent
     * @param sessionId
     * @param indice
     * @param eventType
     */
    void add(String sessionId, int indice, UserTraceEventType eventType);

    /**
     * Get the pause indices for SessionId
     * @param sessionId
     */
    IntegerList getPauseIndicesForSession(String sessionId);
}
