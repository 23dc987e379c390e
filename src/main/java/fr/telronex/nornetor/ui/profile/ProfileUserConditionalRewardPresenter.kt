/*
 * Drives the conditional reward profile screen, which fetches no data. load() first records a
 * screen view tagged with the given reward code and then switches the state from Loading to
 * Display. The view therefore stays at Loading until the analytics call has returned.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.profile.types.UserConditionalRewardCode
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ProfileUserConditionalRewardPresenter(scope: CoroutineScope? = null, private val analyticsTracker: AnalyticsTracker) :
    BasePresenter<ProfileUserConditionalRewardState>(ProfileUserConditionalRewardState.Loading, scope) {
    val state = _state.asStateFlow()

    fun load(userConditionalRewardCode: UserConditionalRewardCode) = customScope.launch {
        analyticsTracker.screenView(ScreenView.ProfileConditionalBadge(userConditionalRewardCode))
        _state.value = ProfileUserConditionalRewardState.Display
    }
}
