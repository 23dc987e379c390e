package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable

@Suppress("ClassName")
internal object ComposableSingletonsFavoritesPlacesDetailsViewKt {
    internal val lambda1: @Composable () -> Unit = placesDetailsLambda1Content

    /**
     * The menu item's text slot is lambda1, and it is read each time the item composes.
     */
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
            DropdownMenuItem(text = lambda1, onClick = placesDetailsLambda2Click)
        }
}
