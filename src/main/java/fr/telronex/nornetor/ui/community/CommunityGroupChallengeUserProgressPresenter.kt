/*
 * Loads a community group's all-time challenge progress and exposes it through state as Loading,
 * Display or Error. load launches _load on the presenter's scope. _load first emits Loading,
 * fetches one page of the default size, then builds one model per result. Each model pairs the
 * result's user, team and global progress and its challenge with the photo of the challenge's
 * group from the local group repository. The items list and nextPageUrl persist across calls, but
 * items is cleared before each refill, so a reload replaces the list rather than appending to it.
 * A failure in the fetch or while building items ends in Error.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.community.globalProgress
import fr.telronex.nornetor.data.community.teamProgress
import fr.telronex.nornetor.data.community.type
import fr.telronex.nornetor.data.community.userProgress
import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupChallengeUserProgressPresenter internal constructor(
    customScope: CoroutineScope? = null,
    private val communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    private val userCommunityGroupRepository: UserCommunityGroupRepository,
) : BasePresenter<CommunityGroupChallengeUserProgressState>(
    injectedScope = customScope,
    initialState = CommunityGroupChallengeUserProgressState.Loading,
) {
    /**
     * Shared across loads and refilled on each successful fetch. Display gets an immutable copy,
     * so later clears or additions here do not change an already emitted state.
     */
    private val items = mutableListOf<CommunityGroupChallengeUserProgressStateModel>()
    /**
     * Set from the last successful page's next path. It is null when that page carried none, and a
     * failed load leaves it unchanged.
     */
    private var nextPageUrl: String? = null

    val state = _state.asStateFlow()

    /**
     * Returns the launched Job, so a caller can cancel a load that is still running.
     */
    fun load(groupId: Long) = customScope.launch {
        _load(groupId = groupId)
    }

    suspend fun _load(
        groupId: Long,
        url: String? = null,
    ) {
        // TODO Manage Paging correctly
        _state.value = CommunityGroupChallengeUserProgressState.Loading
        runCatching {
            communityGroupChallengeUserProgressRepository.getGroupProgresses(
                itemsNumber = BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.defaultVal,
                period = PreconfiguredPeriod.ALL_TIME,
                groupId = groupId,
            )
        }.mapCatching { page ->
            nextPageUrl = page.nextPath
            items.clear()
            items +=
                page.results.map { result ->
                    val userProgress = result.userProgress!!
                    val teamProgress = result.teamProgress
                    val globalProgress = result.globalProgress
                    val type = result.challenge.type
                    val challenge = result.challenge
                    // Makes one lookup per result, in page order, so a page of N results makes N
                    // lookups. photo stays null when no group is found or its nested group is
                    // null.
                    val group =
                        userCommunityGroupRepository.get(
                            backendGroupId = result.challenge.groupId,
                        )
                    val photo = group?.group?.photo

                    CommunityGroupChallengeUserProgressStateModel(
                        userProgress = userProgress,
                        teamProgress = teamProgress,
                        globalProgress = globalProgress,
                        type = type,
                        challenge = challenge,
                        communityGroupPhotoPath = photo,
                    )
                }
            // hasMoreData is true only for a non-blank next path. A null path becomes "" and gives
            // false, and a whitespace-only path also gives false.
            _state.value =
                CommunityGroupChallengeUserProgressState.Display(
                    items = items.toImmutableList(),
                    hasMoreData = page.nextPath.orEmpty().isNotBlank(),
                )
        }.onFailure {
            _state.value =
                CommunityGroupChallengeUserProgressState.Error(
                    error = ErrorStateType.from(it),
                )
        }
    }
}
