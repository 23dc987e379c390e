package fr.nornetor.core.usertraces.webservices;

import fr.nornetor.core.common.webservices.PeriodRequest;
import fr.nornetor.core.usertraces.UserTrace;

import java.util.List;

/**
 * Remote access to a user's traces. In the Retrofit implementation, failures come back as null or
 * false instead of exceptions.
 */
public interface UserTraceClient {

    /**
     * Load a UserTrace from its id
     * @param userTraceId
     */
    UserTrace load(long userTraceId);

    /**
     * Get UserTrace for a period
     * @param periodRequest
     */
    List<UserTrace> load(PeriodRequest periodRequest);

    /**
     * Send a UserTrace with the BackendClient
     * @param trace
     */
    boolean send(UserTrace trace);

    /**
     * Remove a UserTrace with the BackendClient
     */
    boolean remove(long userTraceId);
}
