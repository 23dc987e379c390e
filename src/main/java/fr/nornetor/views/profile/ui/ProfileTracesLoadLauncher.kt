package fr.nornetor.views.profile.ui

import fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel
import fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ProfileTracesLoadLauncher(
    private val scope: CoroutineScope,
    private val viewModelProfilePendingTraces: ProfilePendingTracesViewModel,
    private val viewModeTracesPreview: ProfileTracesPreviewViewModel,
) {

    /**
     * Returns at once; both loads run in a coroutine on scope and are cancelled with it.
     */
    fun invoke() {

        scope.launch {

            // Wait for the pending traces before loading the preview
            viewModelProfilePendingTraces.load().join()
            viewModeTracesPreview.load()
        }
    }
}

/**
 * Once pending traces are uploaded: reload the pending count, then the traces preview.
 */
fun pendingTracesUploaded(
    coroutineScope: CoroutineScope,
    viewModelProfilePendingTraces: ProfilePendingTracesViewModel,
    viewModeTracesPreview: ProfileTracesPreviewViewModel,
) = ProfileTracesLoadLauncher(coroutineScope, viewModelProfilePendingTraces, viewModeTracesPreview).invoke()
