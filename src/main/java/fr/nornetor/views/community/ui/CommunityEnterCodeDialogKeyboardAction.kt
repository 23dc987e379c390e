/*
 * Keyboard action handler whose invocation ignores the given scope and does nothing.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.text.KeyboardActionScope

internal object CommunityEnterCodeDialogKeyboardAction : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Do nothing
    }
}
