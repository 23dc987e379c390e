/*
 * Read operations on community groups that need no user identity: public groups, one group, its
 * challenges, activities, news, and a lookup by invitation code.
 */
package fr.nornetor.core.community.webservices;

import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupActivity;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;

import java.util.List;

public interface CommunityGroupClient {
    List<CommunityGroup> loadPublicGroups();
    CommunityGroup loadGroup(long groupId);
    List<CommunityGroupChallenge> loadGroupChallenges(long groupId);
    CommunityGroupChallenge loadGroupChallenge(long groupId, long challengeId);
    List<CommunityGroupActivity> loadGroupActivities(long groupId, ApiStatPeriod period);
    /**
     * In the Retrofit implementation, null means the lookup failed for any reason.
     */
    CommunityGroup getCommunityGroupFromInvitationCode(String invitationCode);
    List<CommunityGroupNews> loadGroupNews(long groupId);
}
