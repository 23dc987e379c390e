/*
 * Holds one stored composable lambda, built once and reused on each call, that draws a decorative
 * image with no content description.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Internal, so only code in the same module can take this lambda.
 */
internal object ComposableSingletonsProfileHubViewKt {
    /**
     * Settings icon tinted with the primary white colour.
     */
    internal val `lambda-1`: (@Composable () -> Unit) = {
        Image(
            painter = painterResource(R.drawable.ic_my_account_settings),
            contentDescription = null,
            colorFilter = ColorFilter.tint(nornetorColors.primaryWhiteGlobal)
        )
    }
}
