/*
 * Builds user profile endpoint URLs through getUrlWithHost; reading and renaming a user share one
 * path, so the request method must tell them apart.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class ProfileUserContract extends BaseContract {

    public ProfileUserContract(boolean useHost) {
        super(useHost);
    }

    public final String getUser(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId);
    }

    /**
     * Gives the same URL as getUser, so user 9 passes /api/v1/users/9.
     */
    public final String updateUsername(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId);
    }

    /**
     * Any user's public profile, not only the signed-in one's.
     */
    public final String getPublicProfile(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/public_profile");
    }

}
