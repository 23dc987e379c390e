/*
 * Shared composable lambdas for an address dropdown's placeholder entry: lambda2 emits one
 * DropdownMenuItem whose text is lambda1, a loading string resource, and whose click handler does
 * nothing.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.nornetor.R

@Suppress("ClassName")
internal object ComposableSingletonsFavoritesPlacesDetailsViewKt {
    /**
     * Text of the address menu's loading item.
     */
    private val loadingItemText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.common_placeholder_loading))
    }

    /**
     * The loading item does nothing when clicked.
     */
    private val loadingItemClick: () -> Unit = {}

    internal val lambda1: @Composable () -> Unit = loadingItemText

    /**
     * The ColumnScope receiver means this can only be placed inside column-based menu content such
     * as a DropdownMenu block.
     */
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
            DropdownMenuItem(text = lambda1, onClick = loadingItemClick)
        }
}
