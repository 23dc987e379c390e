/*
 * Builds challenge endpoint URLs by inserting an id into a fixed path and passing that path to the
 * inherited getUrlWithHost.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class CommunityChallengeContract extends BaseContract {

    public CommunityChallengeContract(boolean isTest) {
        super(isTest);
    }

    /**
     * Keyed by user id, not challenge id; for example, user 42 gives
     * /api/v5/users/42/group_challenges_progresses before the host is added.
     */
    public final String getChallengeUserProgressItems(long userId) {
        return super.getUrlWithHost("/api/v5/users/" + userId + "/group_challenges_progresses");
    }

    public final String getChallengeRanks(long challengeId) {
        return super.getUrlWithHost("/api/v3/challenges/" + challengeId + "/leaderboard");
    }

    public final String getChallengeTeamRanks(long challengeId) {
        return super.getUrlWithHost("/api/v2/challenges/" + challengeId + "/subgroup_leaderboard");
    }

}
