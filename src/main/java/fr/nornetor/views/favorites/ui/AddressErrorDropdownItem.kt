/*
 * Shows a single dropdown entry holding an error card for the autocomplete failure. Clicking it
 * only closes the menu by clearing the shared expanded flag.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import fr.nornetor.views.common.ui.SmallErrorCard
import fr.nornetor.views.common.ui.getErrorMessage
import fr.telronex.nornetor.ui.favorites.AddressAutocompleteState

private class AddressErrorDropdownItem(
  private val addressExpanded: MutableState<Boolean>,
  private val addressAutocompleteState: AddressAutocompleteState
) {

  @Composable
  operator fun invoke(dropdownMenu: ColumnScope) {
    // The cast requires an Error state, and any other subtype throws. The click lambda is
    // remembered per addressExpanded object, so recompositions reuse it.
    DropdownMenuItem(
      text = {
        SmallErrorCard(
          errorMessage = getErrorMessage((addressAutocompleteState as AddressAutocompleteState.Error).error))
      },
      onClick = remember(addressExpanded) { { addressExpanded.value = false } }
    )
  }
}
