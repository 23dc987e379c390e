/*
 * Holds one stored composable lambda that draws the navigation pause icon. The icon is tinted with
 * the theme's primaryWhiteGlobal color and has no content description, so accessibility services
 * treat it as decorative.
 */
package fr.nornetor.views.navigation.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.getNornetorColors

object ComposableSingletonsNavigationMainViewBottomSheetViewKt {
    internal val lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_navigation_pause),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = getNornetorColors().primaryWhiteGlobal)
        )
    }
}
