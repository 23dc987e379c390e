/*
 * Drives a trace details screen. load fetches a trace by id, remembers it as currentTrace and
 * publishes Loading, Display or Error on state. deleteUserTrace and uploadLogs act on that
 * remembered trace and report through their own flows, so a load must succeed first. Each action
 * flow goes from WaitForAction to Loading, then to Success or Error, and stays there until its
 * reset method runs.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.eventLogs.UserLogsConcern
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.profile.ProfileUserTrace
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class ProfileTraceDetailsPresenter(
    scope: CoroutineScope? = null,
    private val userTracesRepository: UserTracesRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val eventLogRepository: EventLogRepository,
) : BasePresenter<ProfileTraceDetailsState>(
    ProfileTraceDetailsState.Loading,
    scope,
) {

    /**
     * Only a successful load sets this, and nothing clears it. After a later failed load, delete
     * and upload still target the previous trace.
     */
    var currentTrace: ProfileUserTrace? = null

    val state: StateFlow<ProfileTraceDetailsState> = _state.asStateFlow()

    private val _deletionState: MutableStateFlow<ProfileDeleteTraceState> =
        MutableStateFlow(ProfileDeleteTraceState.WaitForAction)
    val deletionState: StateFlow<ProfileDeleteTraceState> = _deletionState.asStateFlow()

    private val _logsState: MutableStateFlow<ProfileLogsState> =
        MutableStateFlow(ProfileLogsState.WaitForAction)
    val logsState: StateFlow<ProfileLogsState> = _logsState.asStateFlow()

    /**
     * Runs in the inherited customScope. A null from the repository becomes an Unknown error,
     * while a thrown exception is mapped by ErrorStateType.from.
     */
    fun load(traceId: Long): Job = customScope.launch {
        analyticsTracker.screenView(ScreenView.TraceDetails())
        // Going back to Loading stops a repeated load from showing the previous trace or error
        // while it waits.
        _state.value = ProfileTraceDetailsState.Loading

        runCatching {
            userTracesRepository.get(traceId)
        }.onSuccess { trace ->
            if (trace != null) {
                currentTrace = trace
                _state.value = ProfileTraceDetailsState.Display(trace)
            } else {
                _state.value = ProfileTraceDetailsState.Error(ErrorStateType.Unknown())
            }
        }.onFailure { error ->
            _state.value = ProfileTraceDetailsState.Error(ErrorStateType.from(error))
        }
    }

    fun deleteUserTrace(): Job = customScope.launch {
        // With no loaded trace the job ends at once, and deletionState is left unchanged.
        val trace = currentTrace ?: return@launch
        _deletionState.value = ProfileDeleteTraceState.Loading
        runCatching {
            userTracesRepository.delete(trace.id)
        }.onSuccess {
            _deletionState.value = ProfileDeleteTraceState.Success
        }.onFailure { error ->
            _deletionState.value = ProfileDeleteTraceState.Error(ErrorStateType.from(error))
        }
    }

    fun uploadLogs(description: String, concerns: List<UserLogsConcern>): Job = customScope.launch {
        // This is the same guard as in deletion. The description and concerns are passed on
        // unchanged with the current trace.
        val trace = currentTrace ?: return@launch
        _logsState.value = ProfileLogsState.Loading
        runCatching {
            eventLogRepository.uploadLogs(
                trace,
                description,
                concerns,
            )
        }.onSuccess {
            _logsState.value = ProfileLogsState.Success
        }.onFailure { error ->
            _logsState.value = ProfileLogsState.Error(ErrorStateType.from(error))
        }
    }

    /**
     * Success and Error persist until this is called. It does not cancel a running deletion job,
     * which can still overwrite the value afterwards.
     */
    fun resetDeletionState() {
        _deletionState.value = ProfileDeleteTraceState.WaitForAction
    }

    fun resetLogsState() {
        _logsState.value = ProfileLogsState.WaitForAction
    }
}
