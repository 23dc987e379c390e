package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Closes the date dialog and opens the time dialog when the date dialog is open
internal class FullUserTracesSendLogsDialogDateConfirm(
    private val dateDialogState: MutableState<Boolean>,
    private val timeDialogState: MutableState<Boolean>
) : (suspend (CoroutineScope) -> Unit) {

    override suspend fun invoke(scope: CoroutineScope) {
        // A second confirm does nothing once the date dialog is closed, so it cannot reopen the
        // time dialog.
        if (isDateDialogOpen(dateDialogState)) {
            setDateDialogOpen(dateDialogState, false)
            setTimeDialogOpen(timeDialogState, true)
        }
    }
}
