/*
 * Drives the community hub screen. Each load records a screen view, then asks the repository to
 * load all user community groups and reports Loading, Display or Error on the state flow.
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

open class CommunityHubPresenter(
    scope: CoroutineScope? = null,
    private val userCommunityGroupRepository: UserCommunityGroupRepository,
    private val analyticsTracker: AnalyticsTracker,
) : BasePresenter<CommunityHubState>(CommunityHubState.Loading, scope) {

    val state = _state.asStateFlow()

    fun load() = customScope.launch {
        // The screen view is tracked on every load call, including retries, before any loading
        // starts.
        analyticsTracker.screenView(ScreenView.CommunityHub())
        _state.value = CommunityHubState.Loading
        runCatching {
            userCommunityGroupRepository.loadAll()
        }.onSuccess {
            // The repository's result is not used here; Display only signals that loading
            // finished.
            _state.value = CommunityHubState.Display
        }.onFailure { error ->
            _state.value = CommunityHubState.Error(ErrorStateType.from(error))
        }
    }

}
