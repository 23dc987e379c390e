/*
 * Supplies fixed composable contents for the favorites hub: a back-arrow image, a favorite-add
 * image tinted primary main blue, and an empty composable.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

object ComposableSingletonsFavoritesHubViewKt {

    /**
     * No colorFilter is set, so the drawable keeps its own colors.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = null
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_favorite_add),
            colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue),
            contentDescription = null,
        )
    }

    /**
     * Emits nothing, so any slot it fills stays empty.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {}
}
