/*
 * Loads one community group from the repository and publishes it as a state flow. The state moves
 * to Loading, then to Display with the group, or to Error when the repository returns nothing.
 * Each call also records a screen view.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class CommunityGroupPresenter(
    scope: CoroutineScope? = null,
    val userCommunityGroupRepository: UserCommunityGroupRepository,
    val analyticsTracker: AnalyticsTracker
) : BasePresenter<CommunityGroupState>(CommunityGroupState.Loading, scope) {

    val state = _state.asStateFlow()

    fun load(groupId: Long) = customScope.launch {
        // This is tracked on every load call, before the lookup, even when the group turns out to
        // be missing.
        analyticsTracker.screenView(ScreenView.CommunityDetails(groupId.toInt()))
        _state.value = CommunityGroupState.Loading
        userCommunityGroupRepository.get(groupId)?.let { completeGroup ->
            _state.value = CommunityGroupState.Display(completeGroup)

        } ?: run {
            // Reached only when the repository returns null for this id.
            _state.value = CommunityGroupState.Error(ErrorStateType.Unknown())
        }
    }
}
