/*
 * Loads the user's challenge progress for all time as a paged list and publishes it through a
 * state flow as Loading, Display or Error. load starts over from the first page and records the
 * path of the next one. loadMore fetches that path and adds to the same item list, so it only has
 * an effect after a successful load. Both map each result to a state model and look up the group
 * photo by the challenge's group id.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource.Companion.ParameterKeys
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.community.type
import fr.telronex.nornetor.data.community.globalProgress
import fr.telronex.nornetor.data.community.teamProgress
import fr.telronex.nornetor.data.community.userProgress
import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityUserChallengeUserProgressPresenter(
  scope: CoroutineScope? = null,
  private val communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
  private val userCommunityGroupRepository: UserCommunityGroupRepository,
) : BasePresenter<CommunityUserChallengeUserProgressState>(
  initialState = CommunityUserChallengeUserProgressState.Loading,
  injectedScope = scope,
) {
  /**
   * Read-only view of the state that both load and loadMore write.
   */
  val state: StateFlow<CommunityUserChallengeUserProgressState> = _state.asStateFlow()

  /**
   * Next-page path from the last successful response; it is null before any load succeeds, and
   * while it is null loadMore does nothing.
   */
  private var nextPageUrl: String? = null

  /**
   * Last job launched by loadMore, kept so that a call made while it is still active returns that
   * job instead of starting a second fetch.
   */
  private var loadMoreJob: Job? = null

  /**
   * Items from every page fetched since the last load; each Display gets an immutable copy, so
   * later appends do not change a state already emitted.
   */
  private val items = mutableListOf<CommunityUserChallengeUserProgressStateModel>()

  fun load(): Job = customScope.launch {
    _load()
  }

  /**
   * Sets Loading first, so a failure replaces any list on screen with Error; the request is always
   * the first page, with the default page size.
   */
  private suspend fun _load(path: String? = null) {
    _state.value = CommunityUserChallengeUserProgressState.Loading
    runCatching {
      communityGroupChallengeUserProgressRepository.getUserProgresses(itemsNumber = ParameterKeys.PAGE_SIZE.defaultVal, period = PreconfiguredPeriod.ALL_TIME)
    }
      .onSuccess { result ->
        nextPageUrl = result.nextPath
        // Clearing here lets load start the list over, rather than adding the first page after
        // pages that loadMore has already appended.
        items.clear()
        result.results.forEach { rp ->
          items.add(
            CommunityUserChallengeUserProgressStateModel(
              userProgress = rp.userProgress!!,
              teamProgress = rp.teamProgress,
              globalProgress = rp.globalProgress,
              type = rp.challenge.type,
              challenge = rp.challenge,
              communityGroupPhotoPath = userCommunityGroupRepository.get(rp.challenge.groupId)?.group?.photo
            )
          )
        }
        // The flag tells whether another page exists: for example, a nextPath of null or "" gives
        // false.
        _state.value = CommunityUserChallengeUserProgressState.Display(items.toImmutableList(), !nextPageUrl.isNullOrBlank())
      }
      .onFailure { error ->
        _state.value = CommunityUserChallengeUserProgressState.Error(ErrorStateType.from(error))
      }
  }

  /**
   * If the previous loadMore job is still active, that same job is returned; otherwise a new one
   * is launched and stored by the also block.
   */
  fun loadMore(): Job = loadMoreJob?.takeIf { it.isActive } ?: customScope.launch {
    // With no next path, the coroutine ends at once and the state stays as it is.
    val url = nextPageUrl ?: return@launch
    runCatching {
      communityGroupChallengeUserProgressRepository.getUserProgressesWithPath(path = url)
    }
      .onSuccess { result ->
        nextPageUrl = result.nextPath
        result.results.forEach { rp ->
          items.add(
            CommunityUserChallengeUserProgressStateModel(
              userProgress = rp.userProgress!!,
              teamProgress = rp.teamProgress,
              globalProgress = rp.globalProgress,
              type = rp.challenge.type,
              challenge = rp.challenge,
              communityGroupPhotoPath = userCommunityGroupRepository.get(rp.challenge.groupId)?.group?.photo ?: ""
            )
          )
        }
        // Pages appear in the order they were fetched; on failure nextPageUrl keeps its old value,
        // so a later call requests the same page again.
        _state.value = CommunityUserChallengeUserProgressState.Display(items.toImmutableList(), !nextPageUrl.isNullOrBlank())
      }
      .onFailure { error ->
        _state.value = CommunityUserChallengeUserProgressState.Error(ErrorStateType.from(error))
      }
  }.also { loadMoreJob = it }
}
