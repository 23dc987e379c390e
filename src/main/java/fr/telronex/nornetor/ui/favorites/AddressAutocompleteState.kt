/*
 * Lists what the address autocomplete presenter can publish: idle, loading, a list of suggestions,
 * or an error; every instance calls freeze when built.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.data.address.AddressAutocomplete
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class AddressAutocompleteState {
    init {
        freeze()
    }

    data class Display( val addressList: List<AddressAutocomplete>) : AddressAutocompleteState()
    /**
     * The message falls back to the error type's default text.
     */
    data class Error( val error : ErrorStateType, val message : String = error.defaultMessage() ) : AddressAutocompleteState()
    data object Loading : AddressAutocompleteState()
    data object WaitForAction : AddressAutocompleteState()
}
