/*
 * Builds trace endpoint URLs for a user through getUrlWithHost, mixing API versions: the list is
 * v5, details are v4 and the rest are v2. delete and certifyBike give the same URL, so the request
 * method must tell them apart.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class ProfileUserTracesContract extends BaseContract {

    public ProfileUserTracesContract(boolean useHost) {
        super(useHost);
    }

    public final String get(long userId) {
        return getUrlWithHost("/api/v5/users/" + userId + "/traces");
    }

    public final String getDetails(long userId, long traceId) {
        return getUrlWithHost("/api/v4/users/" + userId + "/traces/" + traceId);
    }

    public final String delete(long userId, long traceId) {
        return getUrlWithHost("/api/v2/users/" + userId + "/traces/" + traceId);
    }

    public final String certifyBike(long userId, long traceId) {
        return getUrlWithHost("/api/v2/users/" + userId + "/traces/" + traceId);
    }

    public final String tag(long userId, long traceId) {
        // User 3 with trace 8 passes /api/v2/users/3/traces/8/home_work.
        return getUrlWithHost("/api/v2/users/" + userId + "/traces/" + traceId + "/home_work");
    }

    public final String loadProblems(long userId, long traceId) {
        // Appends user_trace_problems to the v2 trace path.
        return getUrlWithHost("/api/v2/users/" + userId + "/traces/" + traceId + "/user_trace_problems");
    }

}
