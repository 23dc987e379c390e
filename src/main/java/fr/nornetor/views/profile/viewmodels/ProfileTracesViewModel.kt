/*
 * Extends the traces presenter with a flow for uploading logs. sendLogs moves a private state flow
 * to Loading and then to Success or Error, and the UI reads it through the read-only logsState.
 * resetLogsState puts it back to WaitForAction. The activity recognition service is not used here
 * and is only exposed as a public property.
 */
package fr.nornetor.views.profile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.profile.ProfileTracesLogsState
import fr.telronex.nornetor.ui.profile.ProfileTracesPresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

@HiltViewModel
class ProfileTracesViewModel @Inject constructor(
    userTracesRepository: UserTracesRepository,
    analyticsTracker: AnalyticsTracker,
    private val eventLogRepository: EventLogRepository,
    val activityRecognitionService: ActivityRecognitionService,
) : ProfileTracesPresenter(
    null,
    userTracesRepository,
    analyticsTracker,
) {

    /**
     * Starts at WaitForAction, and only sendLogs and resetLogsState ever write to it.
     */
    private val _logsState = MutableStateFlow<ProfileTracesLogsState>(ProfileTracesLogsState.WaitForAction)
    val logsState: StateFlow<ProfileTracesLogsState> = _logsState.asStateFlow()

    /**
     * Sends the logs kept around [date] with the user's description of the ride that was not
     * recorded.
     */
    fun sendLogs(date: Instant, description: String): Job = customScope.launch {
        // Set before the upload starts, so observers see Loading for as long as the suspended call
        // runs.
        _logsState.value = ProfileTracesLogsState.Loading
        // Any exception from the upload becomes an Error state through ErrorStateType.from, so it
        // does not escape the coroutine.
        runCatching {
            eventLogRepository.uploadLogs(date, description)
        }.onSuccess {
            _logsState.value = ProfileTracesLogsState.Success
        }.onFailure { error ->
            _logsState.value = ProfileTracesLogsState.Error(ErrorStateType.from(error))
        }
    }

    /**
     * Only changes the state and does not cancel a running sendLogs job, so an upload still in
     * flight can later overwrite this with Success or Error.
     */
    fun resetLogsState() {
        _logsState.value = ProfileTracesLogsState.WaitForAction
    }
}
