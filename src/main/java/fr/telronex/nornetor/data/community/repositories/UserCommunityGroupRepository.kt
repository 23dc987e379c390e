/*
 * Keeps a local copy of the user's manually joined community groups, each with its sub-groups
 * filled in from the remote source, and serves reads from that copy. getAll reloads the copy when
 * it is empty or a refresh is forced. get reads the local copy and never fetches, so callers such
 * as JerseyRepository find nothing until a load has run. Recommended groups and invitation codes
 * come straight from the remote source and are not stored.
 */
package fr.telronex.nornetor.data.community.repositories

import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.data.community.UserCommunityGroupInvitation
import fr.telronex.nornetor.data.community.repositories.localdatasources.UserCommunityGroupLocalDataSource
import fr.telronex.nornetor.data.community.repositories.remotedatasources.UserCommunityGroupsRemoteDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserCommunityGroupRepository(
    private val userCommunityGroupsRemoteDataSource: UserCommunityGroupsRemoteDataSource,
    private val userCommunityGroupLocalDataSource: UserCommunityGroupLocalDataSource
) {

    /**
     * This makes one remote call for the group list and then one per group, so 3 groups cost 4
     * requests. Sub-groups are attached before saveAll, so stored groups carry them. If any
     * request throws, saveAll is never reached.
     */
    suspend fun loadAll() {
        withContext(Dispatchers.IO) {
            val groupList = userCommunityGroupsRemoteDataSource.getManualJoinGroups()
            for (communityInterestGroup in groupList) {
                communityInterestGroup.subGroups =
                    userCommunityGroupsRemoteDataSource.getSubGroups(communityInterestGroup.group.id)
            }
            userCommunityGroupLocalDataSource.saveAll(groupList)
        }
    }

    /**
     * Unlike its siblings, this does not switch to Dispatchers.IO. It also changes the caller's
     * object in place before saving it.
     */
    suspend fun load(userCommunityGroup: UserCommunityGroup) {
        userCommunityGroup.subGroups =
            userCommunityGroupsRemoteDataSource.getSubGroups(userCommunityGroup.group.id)
        userCommunityGroupLocalDataSource.save(userCommunityGroup)
    }

    suspend fun getAll(forceRefresh: Boolean): List<UserCommunityGroup> {
        return withContext(Dispatchers.IO) {
            // If the remote list comes back empty and the store stays empty, every later call
            // loads again.
            if (userCommunityGroupLocalDataSource.isEmpty() || forceRefresh) {
                loadAll()
            }
            userCommunityGroupLocalDataSource.getAll()
        }
    }

    suspend fun getRecommended(): List<UserCommunityGroup> {
        return withContext(Dispatchers.IO) {
            userCommunityGroupsRemoteDataSource.getAutomaticallyJoinGroups()
        }
    }

    /**
     * The operator form allows repository[groupId]. It is not suspend and does no dispatcher
     * switch, so it runs on the caller's thread.
     */
    operator fun get(backendGroupId: Long): UserCommunityGroup? {
        return userCommunityGroupLocalDataSource.getWithGroupId(backendGroupId)
    }

    suspend fun leave(groupId: Long) {
        withContext(Dispatchers.IO) {
            // The remote leave runs first. If it throws, the local entry is kept, so the local
            // copy still lists the group.
            userCommunityGroupsRemoteDataSource.leaveGroup(groupId)
            userCommunityGroupLocalDataSource.leave(groupId)
        }
    }

    suspend fun getInvitationCode(groupId: Long): UserCommunityGroupInvitation {
        return withContext(Dispatchers.IO) {
            userCommunityGroupsRemoteDataSource.getInvitationCode(groupId)
        }
    }
}
