/*
 * Starts the debounced address search in a coroutine on the receiving scope through
 * launchCatching, and returns the Job of that launch.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import fr.nornetor.views.favorites.viewmodels.AddressAutocompleteViewModel
import fr.telronex.nornetor.data.common.launchCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private class AddressSearchLauncher(
    private val viewModelAutocompleteSearch: AddressAutocompleteViewModel,
    private val userPlaceAddress: MutableState<TextFieldValue>,
) {
    operator fun CoroutineScope.invoke(): Job = launchCatching {
        // Each launch builds its own debounce object, which shares the same view model and address
        // state.
        AddressSearchDebounce(viewModelAutocompleteSearch, userPlaceAddress).invoke()
    }
}
