/*
 * Builds the user trace upload URL through the inherited getUrlWithHost.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class UserTracesContract
        extends BaseContract
{

    public UserTracesContract(boolean isDebug) {
        super(isDebug);
    }

    public String send(long userId) {
        return getUrlWithHost("/api/v2/user_traces");
    }
}
