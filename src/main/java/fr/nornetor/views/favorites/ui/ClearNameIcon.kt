/*
 * Draws a clear icon that empties the place name field through ClearUserPlaceName when it is
 * tapped.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

private class ClearNameIcon(private val userPlaceName: MutableState<TextFieldValue>) {
    @Composable
    operator fun invoke() {
        // Keyed on the name state, so the click handler is kept across recompositions and rebuilt
        // only when a different state object is passed in.
        val onClear = remember(userPlaceName) {
            ClearUserPlaceName(userPlaceName)
        }
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onClear)
        )
    }
}
