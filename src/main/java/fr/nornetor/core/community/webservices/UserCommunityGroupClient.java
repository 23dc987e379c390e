/*
 * User-scoped operations on groups and group challenges: invitation codes, memberships and
 * challenge progress. Reads return their result directly, while join, update and leave operations
 * report through a callback with either a result or a failure.
 */
package fr.nornetor.core.community.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.UserCommunityGroup;

import java.util.List;

public interface UserCommunityGroupClient {

    String getCommunityGroupInvitationCode(long groupId);

    UserCommunityGroup consumeCommunityGroupInvitation(String invitationCode);

    List<UserCommunityGroup> loadUserCommunityGroups();

    /**
     * In the Retrofit implementation these callback methods retry a retryable failure once before
     * reporting it, and fail at once when no user is signed in.
     */
    void joinCommunityGroup(CommunityGroup communityGroup, NornetorCallback<UserCommunityGroup> callback);

    void updateCommunityGroup(CommunityGroup communityGroup, UserCommunityGroup userCommunityGroup, NornetorCallback<UserCommunityGroup> callback);

    void leaveCommunityGroup(CommunityGroup communityGroup, NornetorCallback<CommunityGroup> callback);

    List<CommunityGroupChallengeUserProgress> loadUserCommunityGroupChallenges();

    CommunityGroupChallengeUserProgress loadUserCommunityGroupChallenge(long groupId, long challengeId);

    void joinCommunityGroupChallenge(CommunityGroupChallenge communityGroupChallenge, NornetorCallback<CommunityGroupChallengeUserProgress> callback);

    void leaveCommunityGroupChallenge(CommunityGroupChallenge communityGroupChallenge, NornetorCallback<CommunityGroupChallenge> callback);

}
