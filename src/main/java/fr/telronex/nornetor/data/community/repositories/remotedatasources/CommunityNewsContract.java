/*
 * Builds news endpoint URLs from group, user and news ids through the inherited getUrlWithHost.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class CommunityNewsContract extends BaseContract {

    public CommunityNewsContract(boolean isTest) {
        super(isTest);
    }

    public final String getCommunityGroupNews(long groupId) {
        return super.getUrlWithHost("/api/v2/geogroups/" + groupId + "/news");
    }

    /**
     * User news lives under /api/v2/users/{id}/news, beside group news under the geogroups paths.
     */
    public final String getUserGroupNews(long userId) {
        return super.getUrlWithHost("/api/v2/users/" + userId + "/news");
    }

    public final String getCommunityGroupNewsItem(long groupId, long newsId) {
        return super.getUrlWithHost("/api/v2/geogroups/" + groupId + "/news/" + newsId);
    }

    /**
     * Likes are addressed by news id alone, with no group id; for example, news 7 gives
     * /api/v2/news/7/likes.
     */
    public final String getNewsLikes(long newsId) {
        return super.getUrlWithHost("/api/v2/news/" + newsId + "/likes");
    }

}
