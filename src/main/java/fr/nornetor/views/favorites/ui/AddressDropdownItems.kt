/*
 * Renders one dropdown entry per autocomplete suggestion. Clicking an entry fills the shared
 * address field, reports a new UserPlace that keeps the current place's type, and then closes the
 * menu by clearing the shared expanded flag.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.ui.favorites.AddressAutocompleteState

private class AddressDropdownItems(
  private val addressAutocompleteState: AddressAutocompleteState,
  private val onAddressSelected: (UserPlace) -> Unit,
  private val userPlace: UserPlace,
  private val userPlaceAddress: MutableState<TextFieldValue>,
  private val addressExpanded: MutableState<Boolean>
) {

  @Composable
  operator fun invoke(dropdownMenu: ColumnScope) {
    // Precondition: the state must be Display, because any other subtype makes this cast throw
    // ClassCastException.
    val addressList =
      (addressAutocompleteState as AddressAutocompleteState.Display).addressList
    // Each click joins the two texts with a comma, so mainText Gare and secondaryText Paris give
    // Gare, Paris for both the field and the address. An empty list shows no items.
    addressList.forEach { autocomplete ->
      DropdownMenuItem(
        text = {
          AddressItemContent(autocomplete)
        },
        onClick = {
          val text = autocomplete.mainText + ", " + autocomplete.secondaryText
          userPlaceAddress.value = TextFieldValue(text)
          onAddressSelected(UserPlace(
            title = autocomplete.mainText,
            address = text,
            geoPoint = autocomplete.geoPoint,
            type = userPlace.type))
          addressExpanded.value = false
        }
      )
    }
  }
}
