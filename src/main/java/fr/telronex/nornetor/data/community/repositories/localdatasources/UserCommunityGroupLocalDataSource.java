/*
 * Local store of the user's community groups: single or batch saves, removal by group id through
 * leave, lookup by id, full listing and an emptiness check.
 */
package fr.telronex.nornetor.data.community.repositories.localdatasources;

import fr.telronex.nornetor.data.community.UserCommunityGroup;

import java.util.List;

public interface UserCommunityGroupLocalDataSource {
    void save(UserCommunityGroup userCommunityGroup);
    void saveAll(List<UserCommunityGroup> userCommunityGroups);
    void leave(long groupId);
    List<UserCommunityGroup> getAll();
    UserCommunityGroup getWithGroupId(long groupId);
    boolean isEmpty();
}
