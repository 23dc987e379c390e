/*
 * Shows a challenge's ranking with paged user ranks: load fetches the progress record and then,
 * through _load, the first page of 50 ranks, and loadMore appends the pages after it. Both paths
 * share progress, items and page, so loadMore depends on load having run first. A page from
 * loadMore that arrives after a newer load replaced progress is not merged. Each successful fetch
 * publishes a Display built from the stored progress plus every rank gathered so far, and each
 * failure publishes an error built from the thrown exception.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroupChallengeRank
import fr.telronex.nornetor.data.community.CommunityGroupChallengeUserProgress
import fr.telronex.nornetor.data.community.globalProgress
import fr.telronex.nornetor.data.community.type
import fr.telronex.nornetor.data.community.userProgress
// Aliased so the extension is used rather than the member of the same name
import fr.telronex.nornetor.data.community.teamProgress as computedTeamProgress
import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ChallengeRankingPresenter(
    scope: CoroutineScope? = null,
    val communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository
) :
    BasePresenter<ChallengeRankingState>(ChallengeRankingState.Loading, scope) {
    /**
     * Replaced on each load and compared by identity in loadMore to detect a reload that happened
     * while a page was in flight.
     */
    private var progress: CommunityGroupChallengeUserProgress? = null
    private val items = mutableListOf<CommunityGroupChallengeRank>()
    /**
     * Number of the last page whose ranks were stored, counting from 1.
     */
    private var page = 1
    private var loadMoreJob: Job? = null
    val state = _state.asStateFlow()

    fun load(challengeId: Long) = customScope.launch {
        progress = communityGroupChallengeUserProgressRepository.get(challengeId)
        _load()
    }

    /**
     * A still-running loadMore job is returned as it is, so repeated calls don't request the same
     * page twice; otherwise a new job is launched and stored by the also block.
     */
    fun loadMore() = loadMoreJob?.takeIf { it.isActive } ?: customScope.launch {
        val savedProgress = progress ?: run {
            _state.value = ChallengeRankingState.Error(ErrorStateType.Unknown())
            return@launch
        }
        runCatching {
            // page advances only on success, so a failed request is retried for the same page next
            // time.
            communityGroupChallengeUserProgressRepository.getRanks(50, savedProgress.challenge.id, page + 1)
        }.onSuccess {
            // progress may have been replaced by a load() that ran during the request; unless it is
            // still the same object this page is dropped.
            if (progress === savedProgress) {
                // Example: after load, page is 1 with up to 50 items; this call asks for page 2,
                // sets page to 2 and appends, giving up to 100 items.
                page++
                items.addAll(it.results)
                _state.value = ChallengeRankingState.Display(
                    userProgress = savedProgress.userProgress!!,
                    teamProgress = savedProgress.computedTeamProgress,
                    globalProgress = savedProgress.globalProgress!!,
                    teamRanks = savedProgress.teamRanks,
                    siteRanks = savedProgress.siteRanks,
                    userRanks = items.toImmutableList(),
                    type = savedProgress.challenge.type,
                    hasMoreData = !it.nextPath.isNullOrBlank(),
                    challenge = savedProgress.challenge
                )
            } else if (progress == null) {
                // If progress was swapped for another record, the page is dropped silently and the
                // newer load's state stands.
                _state.value = ChallengeRankingState.Error(ErrorStateType.Unknown())
            }
        }.onFailure {
            _state.value = ChallengeRankingState.Error(ErrorStateType.from(it))
        }
    }.also { loadMoreJob = it }

    /**
     * Items are cleared only when the new first page arrives, so a failed reload keeps the earlier
     * list for a later loadMore.
     */
    private suspend fun _load(
        query: String? = null
    ) {
        _state.value = ChallengeRankingState.Loading
        val savedProgress = progress ?: run {
            _state.value = ChallengeRankingState.Error(ErrorStateType.Unknown())
            return
        }
        // Restored on failure so loadMore continues from the page it had reached.
        val previousPage = page
        page = 1

        runCatching {
            communityGroupChallengeUserProgressRepository.getRanks(50, savedProgress.challenge.id, page)
        }.onSuccess {
            page = 1
            items.clear()
            items.addAll(it.results)
            _state.value = ChallengeRankingState.Display(
                userProgress = savedProgress.userProgress!!,
                teamProgress = savedProgress.computedTeamProgress,
                globalProgress = savedProgress.globalProgress!!,
                teamRanks = savedProgress.teamRanks,
                siteRanks = savedProgress.siteRanks,
                userRanks = items.toImmutableList(),
                type = savedProgress.challenge.type,
                hasMoreData = !it.nextPath.isNullOrBlank(),
                challenge = savedProgress.challenge
            )
        }.onFailure {
            page = previousPage
            _state.value = ChallengeRankingState.Error(ErrorStateType.from(it))
        }
    }
}
