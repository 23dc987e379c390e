/*
 * Drives the reward screen state: it starts as Loading, and each load call first records a badge
 * screen view with the given reward code, then sets the state to Display. Observers read the
 * result from state.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.profile.types.UserRewardCode
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ProfileUserRewardPresenter(
    scope: CoroutineScope? = null,
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter<ProfileUserRewardState>(
    initialState = ProfileUserRewardState.Loading,
    injectedScope = scope
) {
    val state: StateFlow<ProfileUserRewardState> = _state.asStateFlow()

    /**
     * Runs in the base class's customScope. Display is set only after screenView returns, so a
     * throw there leaves Loading. The returned Job lets callers wait for or cancel the update.
     */
    fun load(userRewardCode: UserRewardCode): Job =
        customScope.launch {
            analyticsTracker.screenView(ScreenView.ProfileBadge(userRewardCode))
            _state.value = ProfileUserRewardState.Display
        }
}
