/*
 * Clears the shared time-dialog flag when invoked, matching CloseTimeDialogAction's effect
 * exactly.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState

class CloseTimeDialogOnDismissAction(private val timeDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        timeDialog.value = false
    }
}
