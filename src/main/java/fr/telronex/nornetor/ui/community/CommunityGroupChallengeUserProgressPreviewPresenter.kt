/*
 * Loads a short preview of a group's all-time challenge progress, asking the repository for three
 * items, and publishes Loading, Display or Error through state. Each load emits Loading, fetches
 * the page, then maps every result to a preview model. Each model holds the result's user, team
 * and global progress, its challenge, and the photo of its group from the local group repository.
 * No list is kept between calls; each load builds a new one, and failures of the fetch itself
 * become Error.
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
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressPreviewState.Display
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressPreviewState.Error
import fr.telronex.nornetor.ui.community.CommunityGroupChallengeUserProgressPreviewState.Loading

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupChallengeUserProgressPreviewPresenter internal constructor(
    customScope: CoroutineScope? = null,
    private val communityGroupChallengeUserProgressRepository: CommunityGroupChallengeUserProgressRepository,
    private val userCommunityGroupRepository: UserCommunityGroupRepository,
) : BasePresenter<CommunityGroupChallengeUserProgressPreviewState>(
    injectedScope = customScope,
    initialState = Loading,
) {
    val state = _state.asStateFlow()

    /**
     * Returns the launched Job. Each call emits Loading before fetching, so a repeated call
     * replaces the current Display until the new page arrives.
     */
    fun load(groupId: Long) = customScope.launch {
        _state.value = Loading
        runCatching {
            // The fixed size of three bounds the preview. The next path the server returns for
            // this page is what later decides hasMoreData.
            communityGroupChallengeUserProgressRepository.getGroupProgresses(
                itemsNumber = 3,
                period = PreconfiguredPeriod.ALL_TIME,
                groupId = groupId,
            )
        }.onSuccess { page ->
            val items = mutableListOf<CommunityGroupChallengeUserProgressPreviewStateModel>()
            items +=
                page.results.map { result ->
                    val userProgress = result.userProgress!!
                    val teamProgress = result.teamProgress
                    val globalProgress = result.globalProgress
                    val type = result.challenge.type
                    val challenge = result.challenge
                    // Makes one lookup per result. photo is null when the group or its nested
                    // group is absent.
                    val group =
                        userCommunityGroupRepository.get(
                            backendGroupId = result.challenge.groupId,
                        )
                    val photo = group?.group?.photo

                    CommunityGroupChallengeUserProgressPreviewStateModel(
                        userProgress = userProgress,
                        teamProgress = teamProgress,
                        globalProgress = globalProgress,
                        type = type,
                        challenge = challenge,
                        communityGroupPhotoPath = photo,
                    )
                }
            val itemsList = items.toImmutableList()
            // A null or blank next path gives hasMoreData false, and any non-blank path gives
            // true.
            _state.value =
                Display(
                    items = itemsList,
                    hasMoreData = page.nextPath.orEmpty().isNotBlank(),
                )
        }.onFailure {
            // The throwable is mapped through ErrorStateType.from. Error then fills its message
            // from that type's default.
            _state.value = Error(
                error = ErrorStateType.from(it),
            )
        }
    }

    companion object
}
