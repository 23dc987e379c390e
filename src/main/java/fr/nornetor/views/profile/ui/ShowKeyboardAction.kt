/*
 * Asks the soft keyboard to show, and does nothing when the controller is null.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

class ShowKeyboardAction(private val controller: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        controller?.show()
    }
}
