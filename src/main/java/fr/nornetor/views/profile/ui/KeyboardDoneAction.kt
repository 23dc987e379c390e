/*
 * Handles the keyboard's done action by hiding the soft keyboard and then clearing focus.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardDoneAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The controller may be null, and in that case only focus is cleared.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
