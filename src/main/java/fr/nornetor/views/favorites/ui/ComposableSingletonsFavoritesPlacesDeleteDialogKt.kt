/*
 * Holds one composable, created once, that draws the dialog-close drawable untinted with a null
 * content description, so screen readers skip it.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.nornetor.R

object ComposableSingletonsFavoritesPlacesDeleteDialogKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_dialog_close),
            contentDescription = null
        )
    }
}
