/*
 * Drives the user level profile screen. load() logs a level screen view and only then sets the
 * state to Display, so the state stays at Loading until that call has run; state exposes the
 * backing value read-only.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ProfileUserLevelPresenter(scope: CoroutineScope? = null, private val analyticsTracker: AnalyticsTracker) :
    BasePresenter<ProfileUserLevelState>(ProfileUserLevelState.Loading, scope) {
    val state = _state.asStateFlow()

    fun load() = customScope.launch {
        analyticsTracker.screenView(ScreenView.ProfileLevel())
        _state.value = ProfileUserLevelState.Display
    }
}
