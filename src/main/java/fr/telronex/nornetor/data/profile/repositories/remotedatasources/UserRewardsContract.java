package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

/**
 * Builds reward URLs through getUrlWithHost for level badges and conditional badges, each under
 * the user's v1 path.
 */
public final class UserRewardsContract extends BaseContract {

    public UserRewardsContract(boolean useHost) {
        super(useHost);
    }

    public final String getRewards(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/game_level_badges");
    }

    /**
     * User 4 passes /api/v1/users/4/game_conditional_badges.
     */
    public final String getConditionalRewards(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/game_conditional_badges");
    }

}
