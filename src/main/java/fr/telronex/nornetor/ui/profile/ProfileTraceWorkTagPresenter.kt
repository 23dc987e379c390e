/*
 * Sends a work-tag change for one recorded trace on a given date and mirrors the request's
 * progress in a state flow that starts at WaitForAction. onTagClicked moves the state through
 * Loading to Success or Error, and resetState puts it back to WaitForAction so the screen can
 * issue another request.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSourceMultiplatform
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class ProfileTraceWorkTagPresenter(
    scope: CoroutineScope? = null,
    private val userTracesRepository: UserTracesRepository
) : BasePresenter<TraceWorkTagState>(TraceWorkTagState.WaitForAction, scope) {
    val state: StateFlow<TraceWorkTagState> = _state.asStateFlow()

    fun resetState() {
        _state.value = TraceWorkTagState.WaitForAction
    }

    /**
     * direction defaults to null and is passed to the repository unchanged; any throwable from tag
     * becomes an Error through ErrorStateType.from.
     */
    fun onTagClicked(traceId: Long, date: String, isTagged: Boolean, direction: ProfileUserTracesRemoteDataSourceMultiplatform.Companion.Direction? = null): Job = customScope.launchCatching {
        _state.value = TraceWorkTagState.Loading
        try {
            val result = userTracesRepository.tag(traceId, date, isTagged, direction)
            _state.value = TraceWorkTagState.Success(result)
        } catch (e: Throwable) {
            _state.value = TraceWorkTagState.Error(ErrorStateType.from(e))
        }
    }

}
