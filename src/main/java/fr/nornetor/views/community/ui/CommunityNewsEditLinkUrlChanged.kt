/*
 * Callable that writes each edited TextFieldValue into the held link URL state, so composables
 * reading it recompose.
 */
package fr.nornetor.views.community.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class CommunityNewsEditLinkUrlChanged(
    private val linkUrlState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        linkUrlState.value = value
    }
}
