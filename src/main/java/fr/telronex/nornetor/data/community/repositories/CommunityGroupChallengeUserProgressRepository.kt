/*
 * Loads a user's challenge progresses from the remote source, keeps only those whose challenge
 * belongs to one of the user's community groups, and stores the kept ones in the local source
 * before returning them. All three loaders share the filtering step, which may fetch further
 * pages. `get` reads a stored progress back by challenge id and fills in team and site rankings
 * from the remote source. `getRanks` uses that stored progress to relabel rank rows and flag the
 * user's own row, so it relies on an earlier load having stored the progress.
 */
package fr.telronex.nornetor.data.community.repositories

import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroupChallengeRank
import fr.telronex.nornetor.data.community.CommunityGroupChallengeTeamRank
import fr.telronex.nornetor.data.community.CommunityGroupChallengeUserProgress
import fr.telronex.nornetor.data.community.SubGroupType
import fr.telronex.nornetor.data.community.type
import fr.telronex.nornetor.data.community.repositories.localdatasources.CommunityGroupChallengeUserProgressLocalDataSource
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupChallengeUserProgressRemoteDataSource
import fr.telronex.nornetor.data.community.types.CommunityChallengeSubGroupDisplayType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommunityGroupChallengeUserProgressRepository(
    val remoteDataSource: CommunityGroupChallengeUserProgressRemoteDataSource,
    val localDataSource: CommunityGroupChallengeUserProgressLocalDataSource,
    val userCommunityGroupRepository: UserCommunityGroupRepository
) {

    /**
     * Filtering may fetch pages beyond `path`, and the result keeps the `nextPath` of the last
     * page fetched, so the next call resumes after any skipped pages.
     */
    suspend fun getUserProgressesWithPath(path: String) =
        withContext(Dispatchers.IO) {
            val paginatedProgresses = remoteDataSource.getUserChallengeUserProgressItemsWithPath(path)
            val filteredProgresses = getFilteredProgresses(paginatedProgresses)
            localDataSource.saveMore(filteredProgresses.results)
            filteredProgresses
        }

    suspend fun getUserProgresses(
        itemsNumber: Int,
        period: PreconfiguredPeriod
    ): PaginatedResult<CommunityGroupChallengeUserProgress> =
        withContext(Dispatchers.IO) {
            // Always page 1 with `itemsNumber` items; later pages come through the result's
            // `nextPath` and `getUserProgressesWithPath`.
            val paginatedProgresses =
                remoteDataSource.getUserChallengeUserProgressItemsWithPage(1, itemsNumber, period)
            val filteredProgresses = getFilteredProgresses(paginatedProgresses)
            localDataSource.saveAll(filteredProgresses.results)
            filteredProgresses
        }

    suspend fun getGroupProgresses(
        itemsNumber: Int,
        period: PreconfiguredPeriod,
        groupId: Long
    ): PaginatedResult<CommunityGroupChallengeUserProgress> =
        withContext(Dispatchers.IO) {
            // If this page has no progress from the user's groups, filtering fetches further pages
            // through the path-based user method using this response's `nextPath`.
            val paginatedProgresses = remoteDataSource.getGroupChallengeUserProgressItemsWithPage(
                groupId,
                1,
                itemsNumber,
                period
            )
            val filteredProgresses = getFilteredProgresses(paginatedProgresses)
            localDataSource.saveAll(filteredProgresses.results)
            filteredProgresses
        }

    /**
     * Changes `progress` in place. Global challenges get both department and site ranks, Team
     * challenges get one kind chosen by `subGroupDisplayType`, and other types are left unchanged.
     * A rank list is assigned only when it has more than one entry.
     */
    suspend fun addRanks(progress: CommunityGroupChallengeUserProgress) {
        when (progress.challenge.type) {
            ChallengeType.Global -> {
                val id = progress.challenge.id
                val teamRanks = getTeamRanks(id)
                if (teamRanks.size > 1) progress.teamRanks = teamRanks
                val siteRanks = getSiteRanks(id)
                if (siteRanks.size > 1) progress.siteRanks = siteRanks
            }
            ChallengeType.Team -> {
                if (progress.challenge.subGroupDisplayType == CommunityChallengeSubGroupDisplayType.COMPANY_SITE) {
                    val ranks = getSiteRanks(progress.challenge.id)
                    if (ranks.size > 1) progress.siteRanks = ranks
                } else {
                    val ranks = getTeamRanks(progress.challenge.id)
                    if (ranks.size > 1) progress.teamRanks = ranks
                }
            }
            else -> {}
        }
    }

    suspend fun get(challengeId: Long): CommunityGroupChallengeUserProgress? {
        // Reads only the local store, so this returns null until a load has saved a progress for
        // this challenge. A found progress then triggers remote rank requests.
        val progress = localDataSource.getWithChallengeId(challengeId)
        progress?.let {
            addRanks(progress)
        }
        return progress
    }

    suspend fun getRanks(
        itemsNumber: Int,
        challengeId: Long,
        page: Int
    ): PaginatedResult<CommunityGroupChallengeRank> =
        withContext(Dispatchers.IO) {
            val response =
                remoteDataSource.getGroupChallengeRanksItemsWithPage(challengeId, page, itemsNumber)
            // Used only for `subGroupDisplayType` and `leaderboard.index`. When it is null, the
            // response is returned untouched.
            val progress = get(challengeId)
            progress?.let {
                val count = response.results.size
                for (i in 0 until count) {
                    // `teamName` is replaced by `businessUnit` for department display and by
                    // `companySite` for site display. Any other display type keeps the `teamName`
                    // it had.
                    if (progress.challenge.subGroupDisplayType == CommunityChallengeSubGroupDisplayType.COMPANY_DEPARTMENT) {
                        response.results[i].teamName = response.results[i].businessUnit
                    } else if (progress.challenge.subGroupDisplayType == CommunityChallengeSubGroupDisplayType.COMPANY_SITE) {
                        response.results[i].teamName = response.results[i].companySite
                    }

                    // Turns the item's page position into a 1-based overall rank. With page 2,
                    // `itemsNumber` 20 and i 4, that is (2-1)*20+4+1 = 25, so the row is flagged
                    // when the user's leaderboard index is 25.
                    if (progress.leaderboard.index == ((page - 1) * itemsNumber) + i + 1) response.results[i].isUserRank =
                        true
                }
            }
            response
        }

    // Keeps only progresses of the user's groups, loading the next pages while a page yields none
    suspend fun getFilteredProgresses(paginatedChallengeProgresses: PaginatedResult<CommunityGroupChallengeUserProgress>) =
        withContext(Dispatchers.IO) {
            var paginatedProgresses = paginatedChallengeProgresses
            var progressesToDisplay: MutableList<CommunityGroupChallengeUserProgress>
            do {
                progressesToDisplay = ArrayList()
                for (it in paginatedProgresses.results) {
                    // Re-queries the user's groups for every progress checked.
                    if (userCommunityGroupRepository.getAll(false)
                            .any { group -> group.group.id == it.challenge.groupId }
                    ) {
                        progressesToDisplay.add(it)
                    }
                }
                val nextPath = paginatedProgresses.nextPath
                // The loop ends once a page yields a match or there is no next page. If the last
                // page also has no match, the result is empty.
                if (progressesToDisplay.isEmpty() && nextPath != null) {
                    paginatedProgresses =
                        remoteDataSource.getUserChallengeUserProgressItemsWithPath(nextPath)
                }
            } while (progressesToDisplay.isEmpty() && nextPath != null)
            // Pagination fields come from the last page fetched, not necessarily from the page
            // passed in.
            paginatedProgresses.copy(results = progressesToDisplay.toMutableList())
        }

    /**
     * Differs from `getSiteRanks` only in the `SubGroupType` sent.
     */
    suspend fun getTeamRanks(challengeId: Long): List<CommunityGroupChallengeTeamRank> {
        return remoteDataSource.getGroupChallengeTeamRanksItems(
            challengeId,
            SubGroupType.COMPANY_DEPARTMENT
        )
    }

    suspend fun getSiteRanks(challengeId: Long): List<CommunityGroupChallengeTeamRank> {
        return remoteDataSource.getGroupChallengeTeamRanksItems(
            challengeId,
            SubGroupType.COMPANY_SITE
        )
    }
}
