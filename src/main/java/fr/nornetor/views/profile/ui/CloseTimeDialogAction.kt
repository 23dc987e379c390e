/*
 * Sets the shared time-dialog flag to false, hiding that dialog when invoked.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState

class CloseTimeDialogAction(private val timeDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        timeDialog.value = false
    }
}
