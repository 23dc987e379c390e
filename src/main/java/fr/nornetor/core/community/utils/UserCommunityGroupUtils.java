/*
 * Looks up a group among the user's memberships by group id in three ways: whether it counts as
 * joined, whether it was joined manually, and the membership entry itself. Each method scans the
 * list in order, so an empty list yields false or null.
 */
package fr.nornetor.core.community.utils;

import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupJoinType;
import fr.nornetor.core.community.UserCommunityGroup;

import java.util.List;

public class UserCommunityGroupUtils {

    public static boolean isGroupInUserGroups(CommunityGroup communityGroup, List<UserCommunityGroup> userCommunityGroups) {
        for (UserCommunityGroup userCommunityGroup : userCommunityGroups) {
            if (userCommunityGroup.group.id == communityGroup.id) {
                CommunityGroupJoinType type = userCommunityGroup.type;
                // A matching entry with any other join type does not count, and the loop keeps
                // going in case a later entry for the same id qualifies.
                if (type == CommunityGroupJoinType.MANUALLY_JOIN
                        || type == CommunityGroupJoinType.AUTOMATICALLY_JOIN) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasUserJoinCommunityGroupManually(CommunityGroup communityGroup, List<UserCommunityGroup> userCommunityGroups) {
        for (UserCommunityGroup userCommunityGroup : userCommunityGroups) {
            if (userCommunityGroup.group.id == communityGroup.id && userCommunityGroup.type == CommunityGroupJoinType.MANUALLY_JOIN) {
                return true;
            }
        }
        return false;
    }

    public static UserCommunityGroup getUserCommunityGroup(CommunityGroup communityGroup, List<UserCommunityGroup> userCommunityGroups) {
        for (UserCommunityGroup userCommunityGroup : userCommunityGroups) {
            if (userCommunityGroup.group.id == communityGroup.id) {
                // Returns the first entry for the id whatever its join type, or null when none
                // matches.
                return userCommunityGroup;
            }
        }
        return null;
    }
}
