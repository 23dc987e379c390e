/*
 * Builds the game main level URL for a user, so user 5 passes /api/v1/users/5/game_main_level to
 * getUrlWithHost.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class LevelContract extends BaseContract {

    public LevelContract(boolean useHost) {
        super(useHost);
    }

    public final String getLevel(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/game_main_level");
    }

}
