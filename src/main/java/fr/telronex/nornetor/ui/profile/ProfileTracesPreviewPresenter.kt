/*
 * Fetches a small preview of the user's traces and exposes it as a read-only state flow. Each
 * load() call first sets Loading and then requests one page from the repository. It then replaces
 * the state with Display on success, or with an Error built from the thrown exception on failure.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ProfileTracesPreviewPresenter(scope: CoroutineScope? = null, private val userTracesRepository: UserTracesRepository) :
    BasePresenter<ProfileTracesPreviewState>(ProfileTracesPreviewState.Loading, scope) {

    val state = _state.asStateFlow()

    fun load() = customScope.launch {
        _state.value = ProfileTracesPreviewState.Loading

        runCatching {
            userTracesRepository.getWithPage(page = 1, pageSize = 3, preconfiguredPeriod = PreconfiguredPeriod.ALL_TIME)
        }.onSuccess { tracesPage ->
            _state.value = ProfileTracesPreviewState.Display(
                items = tracesPage.results.toImmutableList(),
                hasMoreData = !tracesPage.nextPath.isNullOrBlank()
            )
        }.onFailure { error ->
            _state.value = ProfileTracesPreviewState.Error(ErrorStateType.from(error))
        }
    }

    companion object
}
