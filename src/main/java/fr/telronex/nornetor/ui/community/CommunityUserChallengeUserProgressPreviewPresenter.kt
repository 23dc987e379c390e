/*
 * Loads a short preview of the user's challenge progress for the current month and exposes it
 * through a state flow as Loading, Display or Error. Each load builds a fresh list from a single
 * response, so no items carry over between calls. A missing group photo becomes an empty path.
 */
package fr.telronex.nornetor.ui.community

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityUserChallengeUserProgressPreviewPresenter(
  scope: CoroutineScope? = null,
  private val communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
  private val userCommunityGroupRepository: UserCommunityGroupRepository,
) : BasePresenter<CommunityUserChallengeUserProgressPreviewState>(
  initialState = CommunityUserChallengeUserProgressPreviewState.Loading,
  injectedScope = scope,
) {

  /**
   * Read-only view of the state that load writes.
   */
  val state: StateFlow<CommunityUserChallengeUserProgressPreviewState> = _state.asStateFlow()

  /**
   * Each call launches a new request, and concurrent calls are not merged, so the call that
   * finishes last sets the state.
   */
  fun load(): Job = customScope.launch {
    _state.value = CommunityUserChallengeUserProgressPreviewState.Loading
    runCatching {
      // Asks for at most 3 items from the current month; this presenter never fetches further
      // pages.
      communityGroupChallengeUserProgressRepository.getUserProgresses(itemsNumber = 3, period = PreconfiguredPeriod.CURRENT_MONTH)
    }.onSuccess { result ->
      val items = mutableListOf<CommunityUserChallengeUserProgressPreviewStateModel>()
      // Items keep the order of the response, and the group photo for each is looked up by its
      // challenge's group id.
      result.results.forEach { rp ->
        items.add(
          CommunityUserChallengeUserProgressPreviewStateModel(
            userProgress = rp.userProgress!!,
            teamProgress = rp.teamProgress,
            globalProgress = rp.globalProgress,
            type = rp.challenge.type,
            challenge = rp.challenge,
            communityGroupPhotoPath = userCommunityGroupRepository.get(rp.challenge.groupId)?.group?.photo ?: ""
          )
        )
      }
      // The flag is true when the response has a non-blank next path, meaning more results exist
      // beyond the ones shown.
      _state.value = CommunityUserChallengeUserProgressPreviewState.Display(items.toImmutableList(), !result.nextPath.isNullOrBlank())
    }.onFailure { error ->
      _state.value = CommunityUserChallengeUserProgressPreviewState.Error(ErrorStateType.from(error))
    }
  }

  companion object
}
