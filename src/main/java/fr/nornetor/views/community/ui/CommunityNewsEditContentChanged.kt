/*
 * Callable that writes each edited TextFieldValue into the held content state, so composables
 * reading that state recompose.
 */
package fr.nornetor.views.community.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class CommunityNewsEditContentChanged(
    private val contentState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        contentState.value = value
    }
}
