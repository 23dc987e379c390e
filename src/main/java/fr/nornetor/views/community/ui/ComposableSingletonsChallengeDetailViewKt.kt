/*
 * Holds two reusable composable lambdas for the challenge detail view: one draws a left chevron
 * icon tinted very dark gray, the other emits nothing.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

object ComposableSingletonsChallengeDetailViewKt {
    /**
     * The image has no content description, so screen readers announce no label for it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_arrow_chevron_left), contentDescription = null, colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGrayGlobal))
    }

    internal val lambda_2: @Composable () -> Unit = {
    }

}
