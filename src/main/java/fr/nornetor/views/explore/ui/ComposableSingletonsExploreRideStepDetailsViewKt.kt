/*
 * Keeps one shared composable that draws a cross image tinted very dark gray, created once and
 * reused wherever it is referenced.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

@StabilityInferred(parameters = 0)
object ComposableSingletonsExploreRideStepDetailsViewKt {
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        // With no content description, accessibility services treat the cross as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = nornetorColors.primaryVeryDarkGrayGlobal)
        )
    }
}
