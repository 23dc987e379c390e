/*
 * Suspending helper that returns the recording view model's current trace unchanged, which may be
 * null.
 */
package fr.nornetor.views.record.ui

import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel
import fr.telronex.nornetor.data.userTraceRecording.UserTrace

private suspend fun fetchLiveTrace(model: UserTraceRecordingViewModel): UserTrace? {
    return model.getCurrentTrace()
}
