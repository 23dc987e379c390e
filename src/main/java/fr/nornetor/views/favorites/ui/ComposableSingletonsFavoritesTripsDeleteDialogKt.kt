/*
 * Holds one shared composable lambda that draws the close icon for a trips delete dialog; the null
 * contentDescription leaves it undescribed for accessibility.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.nornetor.R

@Suppress("ClassName")
internal object ComposableSingletonsFavoritesTripsDeleteDialogKt {
    internal val lambda1: @Composable () -> Unit = {
            Image(painter = painterResource(id = R.drawable.ic_dialog_close), contentDescription = null)
        }
}
