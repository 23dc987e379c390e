/*
 * Click handler that resets the place name field to an empty TextFieldValue, with the selection at
 * the start.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearUserPlaceName(private val userPlaceName: MutableState<TextFieldValue>) :
    () -> Unit {
    override fun invoke() {
        userPlaceName.value = TextFieldValue("")
    }

}
