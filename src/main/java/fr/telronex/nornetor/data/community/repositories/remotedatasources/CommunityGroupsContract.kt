/*
 * Builds the full URLs of the community group endpoints by passing each path, with the user, group
 * or invitation values filled in, to getUrlWithHost; the test-environment flag goes on to
 * BaseContract.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseContract

class CommunityGroupsContract(testEnvironment: Boolean): BaseContract(
    testEnvironment = testEnvironment
) {

    /**
     * The group list and the user's groups use v3 paths, while the other endpoints use v2.
     */
    fun getCommunityGroups(): String {
        return getUrlWithHost("/api/v3/geogroups")
    }

    /**
     * Only the user id enters this path; the group to join is not part of the URL.
     */
    fun getJoinCommunityGroupWithGroupId(userId: Long): String {
        return getUrlWithHost("/api/v2/users/$userId/geogroups")
    }

    fun getJoinCommunityGroupWithInvitationCode(userId: Long, invitationCode: String?): String {
        return getUrlWithHost("/api/v2/users/$userId/geogroups/invitations/$invitationCode")
    }

    fun loadCommunityGroupActivities(groupId: Long): String {
        return getUrlWithHost("/api/v2/geogroups/$groupId/activities")
    }

    fun getUserCommunityGroups(userId: Long): String {
        return getUrlWithHost("/api/v3/users/$userId/geogroups")
    }

    fun leaveUserCommunityGroup(userId: Long, groupId: Long): String {
        return getUrlWithHost("/api/v2/users/$userId/geogroups/$groupId")
    }

    fun getInvitationCode(groupId: Long): String {
        return getUrlWithHost("/api/v2/geogroups/$groupId/invitations")
    }
}
