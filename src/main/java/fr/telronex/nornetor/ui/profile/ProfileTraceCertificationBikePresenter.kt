/*
 * Drives a one-shot request that marks a recorded trace as ridden by bike or not, and exposes its
 * progress as observable state. Callers read state, call onClicked for each user action, and may
 * call resetState to return to WaitForAction after a result.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class ProfileTraceCertificationBikePresenter(
    scope: CoroutineScope? = null,
    private val userTracesRepository: UserTracesRepository
) : BasePresenter<TraceCertificationBikeState>(TraceCertificationBikeState.WaitForAction, scope) {
    val state: StateFlow<TraceCertificationBikeState> = _state.asStateFlow()

    fun resetState() {
        _state.value = TraceCertificationBikeState.WaitForAction
    }

    /**
     * Sets Loading before the repository call, then replaces it with Success carrying the result,
     * or with Error mapped from whatever the call throws.
     */
    fun onClicked(traceId: Long, isBike: Boolean): Job = customScope.launchCatching {
        _state.value = TraceCertificationBikeState.Loading
        try {
            val result = userTracesRepository.certifyBikeTrace(isBike, traceId)
            _state.value = TraceCertificationBikeState.Success(result)
        } catch (e: Throwable) {
            _state.value = TraceCertificationBikeState.Error(ErrorStateType.from(e))
        }
    }

}
