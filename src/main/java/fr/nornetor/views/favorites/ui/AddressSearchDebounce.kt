/*
 * Suspends for the view model's minimum input delay, then reads the address field's current text:
 * if it is long enough it loads address suggestions for that text, otherwise it resets the view
 * model state.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import fr.nornetor.views.favorites.viewmodels.AddressAutocompleteViewModel
import kotlinx.coroutines.delay

internal class AddressSearchDebounce(
    private val viewModelAutocompleteSearch: AddressAutocompleteViewModel,
    private val userPlaceAddress: MutableState<TextFieldValue>,
) {
    suspend operator fun invoke() {
        // Wait for the input to settle before searching
        delay(viewModelAutocompleteSearch.LAST_INPUT_MIN_DELAY.toLong())
        // The comparison is strict, so with a minimum of 3, a 3-character text resets and a
        // 4-character text searches.
        if (userPlaceAddress.value.text.length > viewModelAutocompleteSearch.SEARCH_MIN_CHARS)
            viewModelAutocompleteSearch.loadAddressList(userPlaceAddress.value.text)
        else
            viewModelAutocompleteSearch.stateReset()
    }
}
