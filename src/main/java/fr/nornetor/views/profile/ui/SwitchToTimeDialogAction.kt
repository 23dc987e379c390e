/*
 * Hides the date dialog and shows the time dialog in one call, so only the time dialog is open
 * afterwards.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState

class SwitchToTimeDialogAction(
    private val dateDialog: MutableState<Boolean>,
    private val timeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dateDialog.value = false
        timeDialog.value = true
    }
}
