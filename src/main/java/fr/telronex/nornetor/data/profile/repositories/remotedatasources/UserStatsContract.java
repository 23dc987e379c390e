/*
 * Builds the trace stats URL, so user 6 passes /api/v2/users/6/stats_traces to getUrlWithHost.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class UserStatsContract extends BaseContract {

    public UserStatsContract(boolean useHost) {
        super(useHost);
    }

    public final String load(long userId) {
        return getUrlWithHost("/api/v2/users/" + userId + "/stats_traces");
    }

}
