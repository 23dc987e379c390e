/*
 * Turns a challenge's stored user progress into a ranking preview for the UI. load sets Loading
 * and reads the progress, emitting Error if there is none. Otherwise it fetches the best-users
 * list and, for users ranked past 12, a three-entry window around them via getUserRankArray. The
 * best list is written onto the challenge itself before a Display state is built. Any exception
 * from the rank requests becomes an Error state.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroupChallengeRank
import fr.telronex.nornetor.data.community.CommunityGroupChallengeUserProgress
import fr.telronex.nornetor.data.community.globalProgress
import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.type
import fr.telronex.nornetor.data.community.userProgress
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlin.math.ceil
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ChallengeRankingPreviewPresenter(
    scope: CoroutineScope? = null,
    private val communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
) : BasePresenter<ChallengeRankingPreviewState>(ChallengeRankingPreviewState.Loading, scope) {

    /**
     * Each call starts a new coroutine in customScope and returns its Job, and the state goes back
     * to Loading before any request is made.
     */
    fun load(challengeId: Long): Job = customScope.launch {
        _state.value = ChallengeRankingPreviewState.Loading


        val progress = communityGroupChallengeUserProgressRepository.get(challengeId = challengeId)
        if (progress == null) {
            _state.value = ChallengeRankingPreviewState.Error(ErrorStateType.Unknown())
            return@launch
        }

        // Stays all nulls unless the rank is above 12, so userRankList is empty for users already
        // covered by the best list.
        var userRanks: Array<CommunityGroupChallengeRank?> = arrayOfNulls(3)
        runCatching {
            // Ranks 10 to 12 continue the best users list; beyond that the user's own neighbourhood is loaded
            val startRank: Int = when (progress.leaderboard.index) {
                in 10..12 -> {
                    // Extends the top list far enough to include the user: rank 11 fetches 11
                    // entries from page 1.
                    progress.leaderboard.index + 1
                }

                else -> {
                    if (progress.leaderboard.index > 12) {
                        userRanks = getUserRankArray(progress)
                    }
                    10
                }
            }
            communityGroupChallengeUserProgressRepository.getRanks(
                itemsNumber = startRank,
                challengeId = progress.challenge.id,
                page = 1
            ).results
        }.onSuccess { best: List<CommunityGroupChallengeRank> ->
            progress.challenge.bestUsersRanking = best
            _state.value = ChallengeRankingPreviewState.Display(
                challenge = progress.challenge,
                userProgress = progress.userProgress,
                teamProgress = progress.teamProgress,
                globalProgress = progress.globalProgress,
                teamRankList = progress.teamRanks,
                siteRankList = progress.siteRanks,
                userRankList = userRanks.filterNotNull().toImmutableList(),
                type = progress.challenge.type
            )
        }.onFailure {
            _state.value = ChallengeRankingPreviewState.Error(ErrorStateType.from(it))
        }
    }

    /**
     * Returns three consecutive ranks around the user, read from pages of three where page 1 holds
     * ranks 1 to 3. Slots with no entry stay null.
     */
    suspend fun getUserRankArray(progress: CommunityGroupChallengeUserProgress):
            Array<CommunityGroupChallengeRank?> {
        val userRankArray = arrayOfNulls<CommunityGroupChallengeRank?>(3)

        val userRank = progress.leaderboard.index

        // Page holding the rank: rank 14 gives ceil(14/3) = 5, which covers ranks 13 to 15.
        val page = ceil(userRank / 3.0).toInt()

        val data = communityGroupChallengeUserProgressRepository.getRanks(
            itemsNumber = 3, challengeId = progress.challenge.id, page = page
        )
        for (index in 0 until 3) {
            userRankArray[index] = data.results.getOrNull(index)
        }

        // Remainder 2 already puts the user in the middle. Remainder 1 borrows the previous page's
        // last entry, so rank 13 yields 12, 13, 14. Remainder 0 borrows the next page's first
        // entry, so rank 15 yields 14, 15, 16.
        when (userRank % 3) {
            1 -> { // Rank is on first column
                val next = communityGroupChallengeUserProgressRepository.getRanks(
                    itemsNumber = 3, challengeId = progress.challenge.id, page = page - 1
                )

                userRankArray[2] = userRankArray[1]
                userRankArray[1] = userRankArray[0]
                userRankArray[0] = next.results[2]
            }

            0 -> {
                // When the rank is not below count, the page stays as fetched and the user remains
                // in the last slot.
                if (userRank < data.count) { // Rank is on last column and next page exists
                    val next = communityGroupChallengeUserProgressRepository.getRanks(
                        itemsNumber = 3, challengeId = progress.challenge.id, page = page + 1
                    )
                    if (next.results.size >= 0) {
                        userRankArray[0] = userRankArray[1]
                        userRankArray[1] = userRankArray[2]
                        userRankArray[2] = next.results[0]
                    } else {
                        userRankArray[2] = null
                    }
                }

            }
        }

        return userRankArray
    }

    /**
     * Read-only view of _state for observers of load.
     */
    val state: StateFlow<ChallengeRankingPreviewState> = _state.asStateFlow()

    companion object
}
