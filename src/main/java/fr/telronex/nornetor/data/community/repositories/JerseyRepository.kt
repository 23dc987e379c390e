/*
 * Fetches jersey leaderboards and holder lists for a community group from the remote source. Each
 * remote call first resolves the group's partner code from the copy of the group stored locally by
 * UserCommunityGroupRepository. That lookup never fetches, so groups must already be loaded (for
 * example through getAll) or these calls throw missingPartner. getUserTeamJerseyLeaderBoard makes
 * no request; it picks the user's department team out of a list the caller has already fetched.
 */
package fr.telronex.nornetor.data.community.repositories

import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.community.Jersey
import fr.telronex.nornetor.data.community.SubGroupType
import fr.telronex.nornetor.data.community.TeamJersey
import fr.telronex.nornetor.data.community.repositories.remotedatasources.JerseyRemoteDataSource
import fr.telronex.nornetor.data.community.types.JerseyType

class JerseyRepository(
    private val jerseyRemoteDataSource: JerseyRemoteDataSource,
    private val userCommunityGroupRepository: UserCommunityGroupRepository,
) {

    suspend fun getJerseyLeaderBoardList(
        groupId: Long,
        type: JerseyType,
        page: Int,
        pageSize: Int
    ): PaginatedResult<Jersey> {
        // A missing stored group, a missing partner or a blank code all end here, so the exception
        // is thrown before any network request is made.
        val partnerCode = userCommunityGroupRepository.get(groupId)?.group?.partner?.code
        if (partnerCode.isNullOrBlank()) {
            throw RemoteDataSourceException.missingPartner
        }
        return jerseyRemoteDataSource.getJerseyLeaderBoardList(groupId, type, page, pageSize, partnerCode)
    }

    suspend fun getJerseyUserLeaderBoard(
        groupId: Long,
        type: JerseyType,
    ): PaginatedResult<Jersey> {
        val partnerCode = userCommunityGroupRepository.get(groupId)?.group?.partner?.code
        if (partnerCode.isNullOrBlank()) {
            throw RemoteDataSourceException.missingPartner
        }
        return jerseyRemoteDataSource.getJerseyUserLeaderBoard(groupId, type, partnerCode)

    }

    /**
     * The annotation declares the exception to Java callers; the other three fetch methods throw
     * the same exception without declaring it.
     */
    @Throws(RemoteDataSourceException::class)
    suspend fun getJerseyHolderList(groupId: Long): List<Jersey> {
        val partnerCode = userCommunityGroupRepository.get(groupId)?.group?.partner?.code
        if (partnerCode.isNullOrBlank()) {
            throw RemoteDataSourceException.missingPartner
        }
        return jerseyRemoteDataSource.getJerseyHolderList(groupId, partnerCode)
    }

    suspend fun getTeamJerseyLeaderBoard(groupId: Long): List<TeamJersey> {
        val partnerCode = userCommunityGroupRepository.get(groupId)?.group?.partner?.code
        if (partnerCode.isNullOrBlank()) {
            throw RemoteDataSourceException.missingPartner
        }
        return jerseyRemoteDataSource.getTeamJerseyLeaderboard(groupId, partnerCode)
    }

    /**
     * This method is not suspend and reads only local storage. It takes the first sub-group of
     * type COMPANY_DEPARTMENT, and the title is null if the group is not stored or has no such
     * sub-group.
     */
    fun getUserTeamJerseyLeaderBoard(groupId: Long, teamJerseys: List<TeamJersey>): TeamJersey? {
        val subGroupTitle = userCommunityGroupRepository.get(groupId)
            ?.subGroups
            ?.firstOrNull { it.subGroupType == SubGroupType.COMPANY_DEPARTMENT }
            ?.title
        // The match compares title text only, so the first team whose title equals the department
        // title wins. When subGroupTitle is null, only a team with a null title could match.
        return teamJerseys.firstOrNull { it.title == subGroupTitle }
    }
}
