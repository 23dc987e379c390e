/*
 * Fetches community groups from the remote source, hides those the user already belongs to, and
 * handles the three ways of joining a group. Both the search and the next-page calls go through
 * getNotJoinGroups, which moves forward through pages until one holds at least one group the user
 * has not joined, or until no next path remains. Direct and invitation-code joins hand the
 * returned membership to userCommunityGroupRepository, so later filtering leaves that group out.
 * All public methods switch to the IO dispatcher.
 */
package fr.telronex.nornetor.data.community.repositories

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.data.community.UserCommunityRequestGroup
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommunityGroupRepository(
    private val communityGroupsRemoteDataSource: CommunityGroupsRemoteDataSource,
    private val userCommunityGroupRepository: UserCommunityGroupRepository
) {

    suspend fun getFilteredNotJoinGroups(search: String): PaginatedResult<CommunityGroup> =
        withContext(Dispatchers.IO) {
            // A search always starts at page 1 with the default page size; later pages are reached
            // through getNextFilteredNotJoinGroups with the path returned here.
            val communityGroups = communityGroupsRemoteDataSource.getCommunityGroupsWithPage(
                search,
                1,
                BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.defaultVal
            )
            getNotJoinGroups(communityGroups)
        }

    suspend fun getNextFilteredNotJoinGroups(path: String?): PaginatedResult<CommunityGroup> =
        withContext(Dispatchers.IO) {
            getNotJoinGroups(
                communityGroupsRemoteDataSource.getCommunityGroupsWithPath(path)
            )
        }

    // Keeps fetching further pages while the current one has no group the user has not joined yet
    suspend fun getNotJoinGroups(paginatedCommunityGroups: PaginatedResult<CommunityGroup>): PaginatedResult<CommunityGroup> =
        withContext(Dispatchers.IO) {
            var paginatedCommunityGroupCurrent = paginatedCommunityGroups
            var notJoinGroups = notJoin(paginatedCommunityGroupCurrent)
            // Example: page 1 holds only joined groups and has a next path, and page 2 has three
            // unjoined groups, so the result carries page 2's paging data with those three groups.
            // If the last page also yields none, the results are empty and nextPath is null.
            while (notJoinGroups.isEmpty() && paginatedCommunityGroupCurrent.nextPath != null) {
                paginatedCommunityGroupCurrent = communityGroupsRemoteDataSource.getCommunityGroupsWithPath(paginatedCommunityGroupCurrent.nextPath)
                notJoinGroups = notJoin(paginatedCommunityGroupCurrent)
            }
            // The copy keeps the paging fields of the last page fetched, so the caller continues
            // from that page rather than from the page passed in.
            paginatedCommunityGroupCurrent.copy(results = notJoinGroups.toMutableList())
        }
    private suspend fun notJoin(page: PaginatedResult<CommunityGroup>): List<CommunityGroup> {
        // A group is kept only when no membership from getAll(false) has the same group id; with
        // no memberships, every group is kept.
        return page.results.filter { groupResult ->
            val listUserCommunityGroup = userCommunityGroupRepository.getAll(false)
            !listUserCommunityGroup.any { item ->
                item.group.id == groupResult.id
            }
        }
    }

    suspend fun joinCommunityGroupWithGroupId(groupId: Long): UserCommunityGroup =
        withContext(Dispatchers.IO) {
            val userCommunityGroup = communityGroupsRemoteDataSource.joinCommunityGroupWithGroupId(groupId)
            // Loading the membership locally makes notJoin leave this group out of later searches.
            userCommunityGroupRepository.load(userCommunityGroup)
            userCommunityGroup
        }

    /**
     * The user becomes a member only once an admin accepts, so nothing is loaded locally here.
     */
    suspend fun joinCommunityGroupWithAdminRequest(groupId: Long, firstName: String, lastName: String): UserCommunityRequestGroup =
        withContext(Dispatchers.IO) {
            communityGroupsRemoteDataSource.joinCommunityGroupWithAdminRequest(groupId, firstName, lastName)
        }

    suspend fun joinCommunityGroupWithInvitationCode(invitationCode: String): UserCommunityGroup =
        withContext(Dispatchers.IO) {
            val userCommunityGroup = communityGroupsRemoteDataSource.joinCommunityGroupWithInvitationCode(invitationCode)
            userCommunityGroupRepository.load(userCommunityGroup)
            userCommunityGroup
        }
}
