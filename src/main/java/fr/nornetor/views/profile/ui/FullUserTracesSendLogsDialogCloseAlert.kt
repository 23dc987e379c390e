/*
 * Closes the alert dialog by setting its open flag to false when invoked.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState

internal class FullUserTracesSendLogsDialogCloseAlert(private val alertDialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setAlertDialogOpen(alertDialogState, false)
    }
}
