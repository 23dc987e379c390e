/*
 * Presents the impact detail screen: the state starts as Loading, and load records an
 * impact-detail screen view before switching to Display.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ProfileImpactsPresenter(
    scope: CoroutineScope? = null,
    private val analyticsTracker: AnalyticsTracker,
) : BasePresenter<ProfileImpactsState>(ProfileImpactsState.Loading, scope) {
    /**
     * Read-only view, so observers cannot set the state.
     */
    val state = _state.asStateFlow()

    fun load() = customScope.launch {
        analyticsTracker.screenView(ScreenView.ImpactDetail())

        _state.value = ProfileImpactsState.Display
    }
}
