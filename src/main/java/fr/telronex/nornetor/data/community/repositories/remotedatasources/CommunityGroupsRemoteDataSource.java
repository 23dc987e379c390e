/*
 * Declares Kotlin suspend calls for finding community groups, reading a group's activities and
 * joining a group by invitation code, by id or by admin request. Search results are
 * PaginatedResult pages reached either by a query with page and size, or by a path.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.PaginatedResult;
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException;
import fr.telronex.nornetor.data.common.periods.PeriodRequest;
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod;
import fr.telronex.nornetor.data.community.CommunityGroup;
import fr.telronex.nornetor.data.community.CommunityGroupActivity;
import fr.telronex.nornetor.data.community.UserCommunityGroup;
import fr.telronex.nornetor.data.community.UserCommunityRequestGroup;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CommunityGroupsRemoteDataSource {
    Object getCommunityGroupsWithPath(String path, Continuation<? super PaginatedResult<CommunityGroup>> continuation);
    Object getCommunityGroupsWithPage(String query, int page, int pageSize, Continuation<? super PaginatedResult<CommunityGroup>> continuation);
    /**
     * This is the only call here that declares RemoteDataSourceException; activities are filtered
     * by both a PreconfiguredPeriod and a PeriodRequest.
     */
    Object getGroupActivities(long groupId, PreconfiguredPeriod period, PeriodRequest periodRequest, Continuation<? super List<CommunityGroupActivity>> continuation) throws RemoteDataSourceException;
    /**
     * Both direct joins answer with the joined UserCommunityGroup, unlike the admin request below,
     * which answers with a request object.
     */
    Object joinCommunityGroupWithInvitationCode(String invitationCode, Continuation<? super UserCommunityGroup> continuation);
    Object joinCommunityGroupWithGroupId(long groupId, Continuation<? super UserCommunityGroup> continuation);
    /**
     * A group that admits members on request gets the user's names; the answer is the pending request.
     */
    Object joinCommunityGroupWithAdminRequest(long groupId, String firstName, String lastName, Continuation<? super UserCommunityRequestGroup> continuation);
}
