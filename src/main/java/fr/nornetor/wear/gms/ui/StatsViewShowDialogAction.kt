/*
 * Callback that sets the given Boolean state to true whenever invoked.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.MutableState

internal class StatsViewShowDialogAction(val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
