/*
 * Builds the URL for creating a user's logs, so user 42 passes /api/v1/users/42/logs to
 * getUrlWithHost.
 */
package fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class EventLogContract extends BaseContract {

    public EventLogContract(boolean useHost) {
        super(useHost);
    }

    public final String create(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/logs");
    }

}
