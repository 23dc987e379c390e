/*
 * Sorts community groups for display using the user's memberships, which are indexed by group id
 * when the comparator is built. Groups the user joined, either manually or automatically, come
 * before groups the user did not join. Among joined groups, manual joins come before automatic
 * ones. Manual joins are ordered by stats distance, largest first, then by title. Groups the user
 * did not join are ordered by title.
 */
package fr.nornetor.core.community.comparators;

import android.util.SparseArray;

import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupJoinType;
import fr.nornetor.core.community.UserCommunityGroup;

import java.util.Comparator;
import java.util.List;

public class CommunityGroupComparator implements Comparator<CommunityGroup> {
	/**
	 * Keys are group ids cast to int, and both the constructor and compare use the same cast.
	 */
	public SparseArray<UserCommunityGroup> userCommunityGroups = new SparseArray<UserCommunityGroup>();

	public CommunityGroupComparator(List<UserCommunityGroup> userCommunityGroups) {
		super();

		// If two memberships share a group id, the later one in the list replaces the earlier one.
		for (UserCommunityGroup userCommunityGroup : userCommunityGroups) {
			this.userCommunityGroups.put((int) userCommunityGroup.group.id, userCommunityGroup);
		}
	}

	@Override
	public int compare(CommunityGroup lhs, CommunityGroup rhs) {
		UserCommunityGroup lhsUserGroup = userCommunityGroups.get((int) lhs.id);
		UserCommunityGroup rhsUserGroup = userCommunityGroups.get((int) rhs.id);

		boolean isLhsOwner = false;
		boolean isRhsOwner = false;

		if (lhsUserGroup != null) {
			// A membership of any other join type counts as not joined, the same as having no
			// membership.
			isLhsOwner = lhsUserGroup.type == CommunityGroupJoinType.MANUALLY_JOIN || lhsUserGroup.type == CommunityGroupJoinType.AUTOMATICALLY_JOIN;
		}
		if (rhsUserGroup != null) {
			isRhsOwner = rhsUserGroup.type == CommunityGroupJoinType.MANUALLY_JOIN || rhsUserGroup.type == CommunityGroupJoinType.AUTOMATICALLY_JOIN;
		}

		if (!isLhsOwner && !isRhsOwner) {
			return lhs.title.compareTo(rhs.title);
		} else if (isLhsOwner && isRhsOwner) {
			boolean isLhsManuallyAdded = lhsUserGroup.type == CommunityGroupJoinType.MANUALLY_JOIN;
			boolean isRhsManuallyAdded = rhsUserGroup.type == CommunityGroupJoinType.MANUALLY_JOIN;
			if (isLhsManuallyAdded && isRhsManuallyAdded) {
				if (lhsUserGroup.stats.distance == rhsUserGroup.stats.distance) {
					return lhs.title.compareTo(rhs.title);
				} else if (lhsUserGroup.stats.distance > rhsUserGroup.stats.distance) {
					return -1;
				} else {
					return 1;
				}
			} else if (isLhsManuallyAdded) {
				return -1;
			} else if (!isRhsManuallyAdded) {
				// Two automatically joined groups compare as equal, so their relative order is
				// whatever order the sort keeps for ties.
				return 0;
			} else {
				return 1;
			} 
		} else if (isLhsOwner){
			return -1; 
		} else {
			return 1;
		}
	}
}
