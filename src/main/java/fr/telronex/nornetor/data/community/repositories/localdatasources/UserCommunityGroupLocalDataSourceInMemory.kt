/*
 * Holds the user's community groups in memory keyed by group id: saveAll replaces everything, save
 * adds or overwrites one group, leave drops one, and the getters read from the same map.
 */
package fr.telronex.nornetor.data.community.repositories.localdatasources

import fr.telronex.nornetor.data.community.UserCommunityGroup

internal class UserCommunityGroupLocalDataSourceInMemory : UserCommunityGroupLocalDataSource {

    var userCommunityGroupMap = mutableMapOf<Long, UserCommunityGroup>()

    override fun saveAll(userCommunityGroupList: List<UserCommunityGroup>) {
        userCommunityGroupMap.clear()
        for(group in userCommunityGroupList) {
            userCommunityGroupMap[group.group.id] = group
        }
    }

    override fun save(userCommunityGroup: UserCommunityGroup) {
        userCommunityGroupMap[userCommunityGroup.group.id] = userCommunityGroup
    }

    override fun getWithGroupId(groupId: Long): UserCommunityGroup? {
        return if(userCommunityGroupMap.containsKey(groupId)) userCommunityGroupMap[groupId] else null
    }

    override fun getAll(): List<UserCommunityGroup> {
        // Returns a new list in the map's insertion order; a group saved again under an existing
        // id keeps its first position.
        return userCommunityGroupMap.values.toList()
    }

    override fun isEmpty(): Boolean {
        return userCommunityGroupMap.values.isEmpty()
    }

    override fun leave(groupId: Long) {
        userCommunityGroupMap.remove(groupId)
    }
}
