/*
 * Suspends on the recording view model and hands back its current trace as is, including a null
 * result.
 */
package fr.nornetor.views.record.ui

import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel
import fr.telronex.nornetor.data.userTraceRecording.UserTrace

private suspend fun fetchLiveTraceFromPanel(model: UserTraceRecordingViewModel): UserTrace? {
    return model.getCurrentTrace()
}
