/*
 * Caches community data in public fields, fetching it through two web-service clients. Each load
 * method returns its stored value when present, and otherwise calls the matching refresh method.
 * Refresh methods call the client synchronously and write the result into the cache. Join, update
 * and leave go through userCommunityGroupClient asynchronously, patch the cache in onSuccess, and
 * only then forward the result to the caller's callback. Writes to the shared collections take the
 * lock on this instance, while most reads run without it. The constructor calls reset so every
 * collection starts empty instead of null.
 */
package fr.nornetor.core.community.managers;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupActivity;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.webservices.CommunityGroupClient;
import fr.nornetor.core.community.webservices.UserCommunityGroupClient;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;
import fr.nornetor.core.utils.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class InMemoryCommunityGroupManager implements CommunityManager {
	/* Services */
	public CommunityGroupClient communityGroupClient;
	public UserCommunityGroupClient userCommunityGroupClient;

	/* Public groups */
	public List<CommunityGroup> communityGroups;
	/**
	 * The presence of a key means the group's challenge list has been stored, whether that list
	 * came from a full fetch or a single-challenge fetch.
	 */
	public HashMap<Long, List<CommunityGroupChallenge>> communityGroupChallenges = new HashMap<Long, List<CommunityGroupChallenge>>();
	/**
	 * Activities are cached per group id and then per stat period, and each period is fetched
	 * independently.
	 */
	public HashMap<Long, HashMap<ApiStatPeriod, List<CommunityGroupActivity>>> communityGroupStats = new HashMap<Long, HashMap<ApiStatPeriod, List<CommunityGroupActivity>>>();

	/* User groups */
	public List<UserCommunityGroup> userCommunityGroups;
	/**
	 * Entries are matched by progress.challenge.id wherever they are replaced or removed.
	 */
	public List<CommunityGroupChallengeUserProgress> communityGroupChallengeUserProgresses;
	
	public InMemoryCommunityGroupManager(CommunityGroupClient communityGroupClient, UserCommunityGroupClient userCommunityGroupClient) {
		super();

		this.communityGroupClient = communityGroupClient;
		this.userCommunityGroupClient = userCommunityGroupClient;

		// Methods such as loadGroup and refreshGroup iterate these collections directly, so they
		// have to exist from construction onward.
		reset();
	}

	@Override
	public List<CommunityGroup> loadPublicGroups() {
		// An empty list counts as not loaded, so when there are no public groups every call goes
		// to the server.
		if (communityGroups == null || communityGroups.isEmpty()) {
			return refreshPublicGroups();
		}
		return communityGroups;
	}

	@Override
	public List<CommunityGroup> refreshPublicGroups() {
		// Replaces the whole list, so groups merged in from memberships are gone until
		// refreshUserCommunityGroups runs again.
		communityGroups = communityGroupClient.loadPublicGroups();
		return communityGroups;
	}

	@Override
	public List<CommunityGroupChallenge> loadGroupChallenges(long groupId) {
		// Tests for the key, not for an empty list, so an empty challenge list that is already
		// stored is returned without a new fetch.
		if (communityGroupChallenges.containsKey(groupId) == false) {
			refreshGroupChallenge(groupId);
		}
		return communityGroupChallenges.get(groupId);
	}

	@Override
	public List<CommunityGroupChallenge> refreshGroupChallenge(long groupId) {
		List<CommunityGroupChallenge> challenges = communityGroupClient.loadGroupChallenges(groupId);
		// The network call runs outside the lock, and the lock covers only the map write.
		synchronized (this) {
			communityGroupChallenges.put(groupId, challenges);			
		}
		return challenges;
	}

	@Override
	public List<UserCommunityGroup> loadUserCommunityGroups() {
		// As with public groups, an empty membership list triggers a fetch.
		if (userCommunityGroups == null  || userCommunityGroups.isEmpty()) {
			return refreshUserCommunityGroups();
		}
		return userCommunityGroups;
	}

	/**
	 * Load all the challenge of the current user.
	 */
	@Override
	public List<CommunityGroupChallengeUserProgress> loadUserCommunityGroupChallenges() {
		if (communityGroupChallengeUserProgresses == null || communityGroupChallengeUserProgresses.isEmpty()) {
			return refreshUserCommunityGroupChallenges();
		}
		return communityGroupChallengeUserProgresses;
	}

	@Override
	public List<UserCommunityGroup> refreshUserCommunityGroups() {
		// The server's list becomes the new cache as a whole, and it is returned to the caller as
		// the same list object.
		List<UserCommunityGroup> groups = userCommunityGroupClient.loadUserCommunityGroups();
		synchronized (this) {
			userCommunityGroups = groups;
		}

		// Each membership's group is copied into communityGroups: entries with that id are removed
		// and the new group is appended. For example, with [A(1), B(2)] and a membership in group
		// 2, the result is [A(1), B'(2)] with B' at the end.
		for (UserCommunityGroup userGroup : groups) {
			CommunityGroup group = userGroup.group;
			synchronized (this) {
				Iterator<CommunityGroup> it = communityGroups.iterator();
				while (it.hasNext()) {
					CommunityGroup grp = it.next();
					if (grp.id == group.id) {
						it.remove();
					}
				}
				communityGroups.add(group);
			}
		}

		return groups;
	}

	@Override
	public List<CommunityGroupChallengeUserProgress> refreshUserCommunityGroupChallenges() {
		List<CommunityGroupChallengeUserProgress> progress = userCommunityGroupClient.loadUserCommunityGroupChallenges();
		communityGroupChallengeUserProgresses = progress;
		return progress;
	}

	@Override
	public void leaveCommunityGroupChallenge(final CommunityGroupChallenge challenge, final NornetorCallback<CommunityGroupChallenge> callback) {
		// The cache changes only after the server confirms. On failure, the stored progress stays
		// as it was.
		userCommunityGroupClient.leaveCommunityGroupChallenge(challenge, new NornetorCallback<CommunityGroupChallenge>() {

			@Override
			public void onSuccess(CommunityGroupChallenge result) {
				synchronized (InMemoryCommunityGroupManager.this) {
					// Removes every progress entry for this challenge, including duplicates.
					Iterator<CommunityGroupChallengeUserProgress> it = communityGroupChallengeUserProgresses.iterator();
					while (it.hasNext()) {
						CommunityGroupChallengeUserProgress progress = it.next();
						if (progress.challenge.id == challenge.id) {
							it.remove();
						}
					}
				}
				// Callbacks are optional, and with a null callback only the cache is updated.
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure(ClientFailure failure) {
				if (callback != null) {
					callback.onFailure(failure);
				}
			}
		});
	}

	@Override
	public CommunityGroupChallengeUserProgress loadUserCommunityGroupChallenge(long groupId, long challengeId) {
		// This overload always passes true, so a progress that is not stored is fetched from the
		// server.
		return loadUserCommunityGroupChallenge(groupId, challengeId, true);
	}

	@Override
	public CommunityGroupChallengeUserProgress loadUserCommunityGroupChallenge(long groupId, long challengeId, boolean refresh) {
		// Only the challenge id is compared. groupId is used only for the server request.
		for (CommunityGroupChallengeUserProgress progress : communityGroupChallengeUserProgresses) {
			if (progress.challenge.id == challengeId) {
				return progress;
			} 
		}
		if (refresh) {
			return refreshUserCommunityGroupChallenge(groupId, challengeId);
		}
		return null;
	}

	@Override
	public CommunityGroupChallengeUserProgress refreshUserCommunityGroupChallenge(long groupId, long challengeId) {
		// The server is asked first. Any stored entry for the challenge is then removed whatever
		// the answer, so a null response leaves nothing stored and returns null.
		CommunityGroupChallengeUserProgress progress = userCommunityGroupClient.loadUserCommunityGroupChallenge(groupId, challengeId);
		synchronized (this) {
			Iterator<CommunityGroupChallengeUserProgress> it = communityGroupChallengeUserProgresses.iterator();
			while (it.hasNext()) {
				CommunityGroupChallengeUserProgress prog = it.next();
				if (prog.challenge.id == challengeId) {
					it.remove();
				}
			}
		}
		// Only progress that has a challenge is stored, because the removal loops and lookups read
		// progress.challenge.id.
		if (progress != null && progress.challenge != null) { 
			synchronized (this) {
				communityGroupChallengeUserProgresses.add(progress);
			}
			return progress;
		}
		return null;
	}

	@Override
	public CommunityGroupChallenge loadGroupChallenge(long groupId, long challengeId) {
		// Scans the group's stored list and skips null entries. A miss, or a group with no list,
		// falls through to a single-challenge fetch.
		List<CommunityGroupChallenge> challenges = communityGroupChallenges.get(groupId);
		if (challenges != null) {
			for (CommunityGroupChallenge challenge : challenges) {
				if (challenge != null) {
					if (challenge.id == challengeId) {
						return challenge;
					}
				}
			}
		}
		return refreshGroupChallenge(groupId, challengeId);
	}

	@Override
	public CommunityGroupChallenge refreshGroupChallenge(long groupId, long challengeId) {
		CommunityGroupChallenge challenge = communityGroupClient.loadGroupChallenge(groupId, challengeId);

		List<CommunityGroupChallenge> challenges = communityGroupChallenges.get(groupId);
		// This creates the group's key, so a later loadGroupChallenges returns this one-item list
		// rather than fetching the full list.
		if (challenges == null) {
			synchronized (this) {
				challenges = new ArrayList<CommunityGroupChallenge>();
				if (challenge != null) {
					challenges.add(challenge);
				}
				communityGroupChallenges.put(groupId, challenges);
			}
		} else {
			synchronized (this) {
				// Removes the stored copy of this challenge. It is re-added only if the server
				// returned one, so a null response drops it.
				Iterator<CommunityGroupChallenge> it = challenges.iterator();
				while (it.hasNext()) {
					CommunityGroupChallenge c = it.next();
					if (c.id == challengeId) {
						it.remove();
					}
				}
				if (challenge != null) {
					challenges.add(challenge);
				}
			}
		}
		return challenge;
	}

	@Override
	public void joinCommunityGroupChallenge(final CommunityGroupChallenge challenge, final NornetorCallback<CommunityGroupChallengeUserProgress> callback) {
		// On success, the stored progress for this challenge is replaced by the server's result,
		// or added if none existed.
		userCommunityGroupClient.joinCommunityGroupChallenge(challenge, new NornetorCallback<CommunityGroupChallengeUserProgress>() {

			@Override
			public void onSuccess(CommunityGroupChallengeUserProgress result) {
				synchronized (InMemoryCommunityGroupManager.this) {
					Iterator<CommunityGroupChallengeUserProgress> it = communityGroupChallengeUserProgresses.iterator();
					while (it.hasNext()) {
						CommunityGroupChallengeUserProgress progress = it.next();
						if (progress.challenge.id == challenge.id) {
							it.remove();
						}
					}
					communityGroupChallengeUserProgresses.add(result);
				}
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure(ClientFailure failure) {
				if (callback != null) {
					callback.onFailure(failure);
				}
			}
		});
	}

	@Override
	public void joinCommunityGroup(final CommunityGroup communityGroup, final NornetorCallback<UserCommunityGroup> callback) {
		// Replaces any membership for the same group id with the server's result. communityGroups
		// is not modified here.
		userCommunityGroupClient.joinCommunityGroup(communityGroup, new NornetorCallback<UserCommunityGroup>() {

			@Override
			public void onSuccess(UserCommunityGroup result) {
				synchronized (InMemoryCommunityGroupManager.this) {
					Iterator<UserCommunityGroup> it = userCommunityGroups.iterator();
					while (it.hasNext()) {
						UserCommunityGroup userCommunityGroup = it.next();
						if (userCommunityGroup.group.id == communityGroup.id) {
							it.remove();
						}
					}
					userCommunityGroups.add(result);
				}
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure(ClientFailure failure) {
				if (callback != null) {
					callback.onFailure(failure);
				}
			}
		});
	}

	@Override
	public void updateCommunityGroup(final CommunityGroup communityGroup, UserCommunityGroup type, final NornetorCallback<UserCommunityGroup> callback) {
		userCommunityGroupClient.updateCommunityGroup(communityGroup, type, new NornetorCallback<UserCommunityGroup>() {

			@Override
			public void onSuccess(UserCommunityGroup result) {
				synchronized (InMemoryCommunityGroupManager.this) {
					Iterator<UserCommunityGroup> it = userCommunityGroups.iterator();
					while (it.hasNext()) {
						UserCommunityGroup userCommunityGroup = it.next();
						if (userCommunityGroup.group.id == communityGroup.id) {
							it.remove();
						}
					}
					userCommunityGroups.add(result);
				}
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure(ClientFailure failure) {
				if (callback != null) {
					callback.onFailure(failure);
				}
			}
		});
	}

	@Override
	public void leaveCommunityGroup(final CommunityGroup communityGroup, final NornetorCallback<CommunityGroup> callback) {
		// Only the membership is removed. The group itself stays in communityGroups.
		userCommunityGroupClient.leaveCommunityGroup(communityGroup, new NornetorCallback<CommunityGroup>() {

			@Override
			public void onSuccess(CommunityGroup result) {
				synchronized (InMemoryCommunityGroupManager.this) {
					Iterator<UserCommunityGroup> it = userCommunityGroups.iterator();
					while (it.hasNext()) {
						UserCommunityGroup userCommunityGroup = it.next();
						if (communityGroup.id == userCommunityGroup.group.id) {
							it.remove();
						}
					}	
				}
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure(ClientFailure failure) {
				if (callback != null) {
					callback.onFailure(failure);
				}
			}
		});
	}

	@Override
	public CommunityGroup loadGroup(long groupId) {
		// Looks in communityGroups first and then in the memberships' groups. It never fetches,
		// and returns null when neither holds the id.
		for (CommunityGroup group : communityGroups) {
			if (group.id == groupId) {
				return group;
			}
		}
		for (UserCommunityGroup group : userCommunityGroups) {
			if (group.group.id == groupId) {
				return group.group;
			}
		}
		return null;
	}

	@Override
	public CommunityGroup refreshGroup(long groupId) {
		// Replaces the stored group and points every membership with this id at the same new
		// object, so both caches show the refreshed data.
		CommunityGroup group = communityGroupClient.loadGroup(groupId);

		synchronized (this) {
			Iterator<CommunityGroup> it = communityGroups.iterator();
			while (it.hasNext()) {
				CommunityGroup itGroup = it.next();
				if (itGroup.id == group.id) {
					it.remove();
				}
			}
			communityGroups.add(group);
			for (UserCommunityGroup userGroup : userCommunityGroups) {
				if (userGroup.group.id == groupId) {
					userGroup.group = group;
				}
			}
		}
		return group;
	}

	@Override
	public List<CommunityGroupActivity> loadGroupActivities(long groupId, ApiStatPeriod period) {
		// A missing group map or a missing period both lead to a fetch for just that period.
		HashMap<ApiStatPeriod, List<CommunityGroupActivity>> stats = communityGroupStats.get(groupId);
		if (stats == null) {
			return refreshGroupActivities(groupId, period);
		}
		List<CommunityGroupActivity> statsForPeriods = stats.get(period);
		if (statsForPeriods == null) {
			return refreshGroupActivities(groupId, period);
		}
		return statsForPeriods;
	}

	@Override
	public List<CommunityGroupActivity> refreshGroupActivities(long groupId, ApiStatPeriod period) {
		List<CommunityGroupActivity> stats = communityGroupClient.loadGroupActivities(groupId, period);

		// A new inner map is filled before it is published under the lock, so readers of
		// communityGroupStats never see it empty.
		HashMap<ApiStatPeriod, List<CommunityGroupActivity>> statsForTheGroup = communityGroupStats.get(groupId);
		if (statsForTheGroup == null) {
			statsForTheGroup = new HashMap<ApiStatPeriod, List<CommunityGroupActivity>>();
			statsForTheGroup.put(period, stats);
			synchronized (this) {
				communityGroupStats.put(groupId, statsForTheGroup);
			}
		} else {
			synchronized (this) {
				// Overwrites only this period, and other periods already cached for the group stay
				// as they are.
				statsForTheGroup.remove(period);
				statsForTheGroup.put(period, stats);
			}
		}
		return stats;
	}

	@Override
	public String getCommunityGroupInvitationCode(long communityGroupId) {
		String invitation = userCommunityGroupClient.getCommunityGroupInvitationCode(communityGroupId);
		// An empty code is only logged, and the same string is returned on both paths.
		if (invitation.isEmpty()) {
			Logs.warn(this, "Invitation is Empty");
			return invitation;
		}
		return invitation;
	}

	@Override
	public CommunityGroup getCommunityGroupFromInvitationCode(String id) {
		// A null result is logged and passed back to the caller unchanged.
		CommunityGroup group = communityGroupClient.getCommunityGroupFromInvitationCode(id);
		if (group == null) {
			Logs.warn(this, "Can't get community from code");
		}
		return group;
	}

	@Override
	public UserCommunityGroup consumeCommunityGroupInvitation(String invitation) {
		// The cache is not touched, so the new membership appears only after
		// refreshUserCommunityGroups.
		return userCommunityGroupClient.consumeCommunityGroupInvitation(invitation);		
	}

	/**
	 * Clear the stored data.
	 */
	public void reset() {
		// New collections are created instead of clearing the old ones, so lists already returned
		// by the load methods keep their contents.
		communityGroups = new ArrayList<CommunityGroup>();
		communityGroupChallenges = new HashMap<Long, List<CommunityGroupChallenge>>();
		communityGroupStats = new HashMap<Long, HashMap<ApiStatPeriod, List<CommunityGroupActivity>>>();

		userCommunityGroups = new ArrayList<UserCommunityGroup>();
		communityGroupChallengeUserProgresses = new ArrayList<CommunityGroupChallengeUserProgress>();
	}
}
