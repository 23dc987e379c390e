/*
 * Keeps one shared composable that draws a left chevron image tinted very dark gray, built once
 * and reused by every caller.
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
object ComposableSingletonsExploreRideSetDetailsViewKt {
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
            // A null content description marks the chevron as decorative, so accessibility
            // services do not announce it.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_left),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = nornetorColors.primaryVeryDarkGrayGlobal)
            )
    }
}
