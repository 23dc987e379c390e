/*
 * Trailing icon for the type field: it appears only when the type is editable, and points up while
 * the menu is expanded and down while it is collapsed.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import fr.nornetor.R

private class TypeExpandIcon(
    private val isUserPlaceTypeEditable: Boolean,
    private val typeExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // When the type is not editable, nothing is emitted and the field shows no arrow.
        if (isUserPlaceTypeEditable) {
            // Reading typeExpanded.value here makes the icon recompose when the menu opens or
            // closes.
            Icon(
                painter = painterResource(
                    id = if (typeExpanded.value)
                        R.drawable.ic_arrow_chevron_up
                    else
                        R.drawable.ic_arrow_chevron_bottom
                ),
                contentDescription = null
            )
        }
    }
}
