/*
 * Presents the profile hub screen: the state starts as Loading, and load records a screen view,
 * then switches to Display.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ProfileHubPresenter(
    scope: CoroutineScope? = null,
    private val analyticsTracker: AnalyticsTracker,
) : BasePresenter<ProfileHubState>(ProfileHubState.Loading, scope) {
    val state = _state.asStateFlow()

    /**
     * Runs in customScope, and the tracking call comes before the state change.
     */
    fun load() = customScope.launch {
        analyticsTracker.screenView(ScreenView.ProfileHub())
        _state.value = ProfileHubState.Display
    }
}
