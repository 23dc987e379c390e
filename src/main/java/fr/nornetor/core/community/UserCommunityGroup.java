/*
 * A user's membership in a group: how they joined or left, key dates, the challenge auto-join flag
 * and their stats.
 */
package fr.nornetor.core.community;

import org.joda.time.DateTime;

public class UserCommunityGroup {

	public CommunityGroup group;
	public CommunityGroupJoinType type;
	public DateTime lastActivityDate;
	public String joinDate;
	public boolean automaticallyJoinChallenges;
	public UserCommunityGroupStats stats;

	/**
	 * Association, company and school groups are private; city, other, a null type or a missing
	 * group are not.
	 */
	public boolean isPrivate() {
		if (group != null) {
			CommunityGroupType type = group.type;
			if ((type == CommunityGroupType.ASSOCIATION) || (type == CommunityGroupType.COMPANY) || (type == CommunityGroupType.SCHOOL)) {
				return true;
			}
		}
		return false;
	}
}
