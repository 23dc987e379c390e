/*
 * Renders the address input of an exposed dropdown menu as a single-line outlined text field. The
 * caller owns both the text and the menu's expanded flag as MutableState objects, and this class
 * only writes to them. Typing replaces the text value, while the clear icon resets the
 * autocomplete view model, empties the text and sets the flag to true. It must be built with the
 * ExposedDropdownMenuBoxScope it sits in, because menuAnchor is only reachable through that scope.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import fr.nornetor.views.favorites.viewmodels.AddressAutocompleteViewModel

@Suppress("LongMethod")
private class AddressTextFieldContent(
    private val scope: ExposedDropdownMenuBoxScope,
    private val userPlaceAddress: MutableState<TextFieldValue>,
    private val customTextFieldColors: TextFieldColors,
    private val viewModelAutocompleteSearch: AddressAutocompleteViewModel,
    private val addressExpanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onValueChange only stores the new TextFieldValue; it neither calls the view model nor
        // changes addressExpanded.
        OutlinedTextField(
            value = userPlaceAddress.value,
            onValueChange = {
                userPlaceAddress.value = it
            },
            modifier = with(scope) {
                // menuAnchor ties the dropdown's position to this field, and fillMaxWidth makes
                // the field span its parent's width.
                Modifier
                    .fillMaxWidth()
                    .menuAnchor()
                    .focusable()
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        onClick = {
                            // Clear the field and reopen the suggestions menu
                            viewModelAutocompleteSearch.stateReset()
                            userPlaceAddress.value = TextFieldValue("")
                            addressExpanded.value = true
                        }
                    )
                )
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = customTextFieldColors
        )
    }
}
