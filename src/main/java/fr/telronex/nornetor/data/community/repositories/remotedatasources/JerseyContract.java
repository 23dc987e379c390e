/*
 * Builds jersey endpoint URLs from a group id through the inherited getUrlWithHost.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class JerseyContract extends BaseContract {

    public JerseyContract(boolean isTest) {
        super(isTest);
    }

    public final String getJerseyHolderList(long groupId) {
        return super.getUrlWithHost("/api/v1/groups/" + groupId + "/jersey_holder");
    }

    /**
     * The team leaderboard uses the v2 geogroups path, while the other two use v1 groups paths;
     * for example, group 5 gives /api/v2/geogroups/5/subgroup_windowed_activity_leaderboard.
     */
    public final String getTeamJerseyLeaderBoardList(long groupId) {
        return super.getUrlWithHost("/api/v2/geogroups/" + groupId + "/subgroup_windowed_activity_leaderboard");
    }

    public final String getJerseyLeaderboardList(long groupId) {
        return super.getUrlWithHost("/api/v1/groups/" + groupId + "/jersey_leaderboard");
    }

}
