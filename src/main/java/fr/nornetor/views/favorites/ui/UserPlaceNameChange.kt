/*
 * Value-change handler for the name field that stores each new TextFieldValue, text and selection
 * alike, in the shared name state.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class UserPlaceNameChange(private val userPlaceName: MutableState<TextFieldValue>) :
    (TextFieldValue) -> Unit {
    override fun invoke(name: TextFieldValue) {
        userPlaceName.value = name
    }
}
