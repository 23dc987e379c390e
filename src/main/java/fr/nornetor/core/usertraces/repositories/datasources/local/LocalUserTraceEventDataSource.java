package fr.nornetor.core.usertraces.repositories.datasources.local;

import fr.nornetor.core.common.IntegerList;

/**
 * Pause indices are looked up by session id, not by trace local id.
 */
public interface LocalUserTraceEventDataSource {

    /**
     * Get pause identifiers from data
     *
     * @param localSessionId User trace local session identifier
     * @return Pause identifiers
     */
    IntegerList getPauseIndicesForSession(String localSessionId);
}
