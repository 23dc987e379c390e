package fr.nornetor.core.usertraces.repositories.datasources.remote;

import fr.nornetor.core.usertraces.UserTrace;

/**
 * The outcome is returned directly as a boolean, so this call finishes before it returns.
 */
public interface RemoteUserTraceDataSource
{

    /**
     * Send a trace to the backend
     * @param userTrace is the trace.
     * @return true if success, false if failed
     */
    boolean send(UserTrace userTrace);

}
