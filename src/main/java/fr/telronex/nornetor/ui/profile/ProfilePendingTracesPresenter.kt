/*
 * Drives the profile screen's pending-trace indicator: load counts local traces and, when any
 * exist, runs save-and-upload, publishing Loading, then Uploaded or Some.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class ProfilePendingTracesPresenter(
    scope: CoroutineScope? = null,
    private val userTraceRecordingService: UserTraceRecordingService,
    private val userTraceRepository: UserTraceRepository
) : BasePresenter<ProfilePendingTracesState>(ProfilePendingTracesState.None, scope) {

    val state: StateFlow<ProfilePendingTracesState> = _state.asStateFlow()

    fun load(): Job = customScope.launch {
        val count = userTraceRepository.countLocalUserTraces()
        // A count of zero or less publishes None and skips uploading.
        if (count <= 0) {
            _state.value = ProfilePendingTracesState.None
            return@launch
        }

        // runCatching keeps upload exceptions inside the coroutine; Loading is set here with the
        // pre-upload count.
        val result = runCatching {
            _state.value = ProfilePendingTracesState.Loading(count)
            userTraceRecordingService.saveAndUploadTraces()
        }
        if (result.isSuccess) {
            _state.value = ProfilePendingTracesState.Uploaded
        }
        // Recounting after failure makes Some show the traces still stored locally, which can
        // differ from the count shown in Loading.
        if (result.isFailure) {
            _state.value = ProfilePendingTracesState.Some(userTraceRepository.countLocalUserTraces())
        }
    }
}
