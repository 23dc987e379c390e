/*
 * Stores each edited TextFieldValue into the shared description state, so text and selection
 * update together.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class DescriptionChangeAction(
    private val description: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        description.value = value
    }

}
