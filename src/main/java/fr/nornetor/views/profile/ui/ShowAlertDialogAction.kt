/*
 * Sets the shared alert-dialog flag to true so the alert dialog appears.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState

class ShowAlertDialogAction(private val alertDialog : MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        alertDialog.value = true
    }
}
