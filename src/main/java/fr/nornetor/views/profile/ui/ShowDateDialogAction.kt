/*
 * Sets the shared date-dialog flag to true, opening the date dialog.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState

class ShowDateDialogAction(private val dateDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dateDialog.value = true
    }
}
