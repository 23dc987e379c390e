/*
 * Declares Kotlin suspend calls on the user's group membership: groups joined automatically or
 * manually, a group's invitation code and subgroups, and leaving a group.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources;

import fr.telronex.nornetor.data.community.CommunitySubGroup;
import fr.telronex.nornetor.data.community.UserCommunityGroup;
import fr.telronex.nornetor.data.community.UserCommunityGroupInvitation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserCommunityGroupsRemoteDataSource {
    Object getAutomaticallyJoinGroups(Continuation<? super List<UserCommunityGroup>> continuation);
    Object getManualJoinGroups(Continuation<? super List<UserCommunityGroup>> continuation);
    Object getInvitationCode(long groupId, Continuation<? super UserCommunityGroupInvitation> continuation);
    /**
     * Returns Unit, so the caller learns nothing beyond the call completing.
     */
    Object leaveGroup(long groupId, Continuation<? super Unit> continuation);
    Object getSubGroups(long groupId, Continuation<? super List<CommunitySubGroup>> continuation);
}
