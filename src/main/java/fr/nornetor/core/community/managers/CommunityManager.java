/*
 * Declares the community operations behind the app's group screens: public groups, the user's
 * memberships, group activities per stat period, challenges, the user's progress in challenges,
 * and invitation codes. Most reads come in pairs. The load variant may answer from stored data,
 * and the refresh variant always asks the server. In InMemoryCommunityGroupManager both return
 * their result directly. Joining, updating and leaving return nothing and report the outcome
 * through a NornetorCallback instead.
 */
package fr.nornetor.core.community.managers;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupActivity;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;

import java.util.List;

public interface CommunityManager {
	// Group
	public List<CommunityGroup> loadPublicGroups();
	public List<UserCommunityGroup> loadUserCommunityGroups();
	public CommunityGroup loadGroup(long groupId);
	
	// Refresh group
	public List<CommunityGroup> refreshPublicGroups();
	public CommunityGroup refreshGroup(long groupId);
	public List<UserCommunityGroup> refreshUserCommunityGroups();
	
	// Join / leave community group
	public void joinCommunityGroup(CommunityGroup group, NornetorCallback<UserCommunityGroup> callback);
	public void updateCommunityGroup(CommunityGroup group, UserCommunityGroup user, NornetorCallback<UserCommunityGroup> callback);
	public void leaveCommunityGroup(CommunityGroup group, NornetorCallback<CommunityGroup> callback);

	// Activities
	public List<CommunityGroupActivity> loadGroupActivities(long groupId, ApiStatPeriod period);
	public List<CommunityGroupActivity> refreshGroupActivities(long groupId, ApiStatPeriod period);
	
	// Challenges
	public List<CommunityGroupChallenge> loadGroupChallenges(long groupId);
	/**
	 * This overload fetches every challenge of a group. The two-argument overload below fetches a
	 * single challenge and merges it into the same group's list.
	 */
	public List<CommunityGroupChallenge> refreshGroupChallenge(long groupId);
	public CommunityGroupChallenge loadGroupChallenge(long groupId, long challengeId);
	public CommunityGroupChallenge refreshGroupChallenge(long groupId, long challengeId);
	
	// User challenges
	public List<CommunityGroupChallengeUserProgress> loadUserCommunityGroupChallenges();
	public List<CommunityGroupChallengeUserProgress> refreshUserCommunityGroupChallenges();
	public CommunityGroupChallengeUserProgress loadUserCommunityGroupChallenge(long groupId, long challengeId);
	/**
	 * In the in-memory implementation, a true flag fetches the progress from the server when none
	 * is stored. A false flag returns null instead.
	 */
	public CommunityGroupChallengeUserProgress loadUserCommunityGroupChallenge(long groupId, long challengeId, boolean createIfNotExists);
	public CommunityGroupChallengeUserProgress refreshUserCommunityGroupChallenge(long groupId, long challengeId);
	public void joinCommunityGroupChallenge(CommunityGroupChallenge challenge, NornetorCallback<CommunityGroupChallengeUserProgress> callback);
	public void leaveCommunityGroupChallenge(CommunityGroupChallenge challenge, NornetorCallback<CommunityGroupChallenge> callback);

	// Community group invitation	
	public CommunityGroup getCommunityGroupFromInvitationCode(String id);
	public UserCommunityGroup consumeCommunityGroupInvitation(String invitation);
	public String getCommunityGroupInvitationCode(long communityGroupId);

}
