// RippleTheme is deprecated at error level in the served material-ripple; this file keeps it.
@file:Suppress("DEPRECATION_ERROR")

package fr.nornetor.views.common.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme for Compose. It holds no state, so one shared instance is used.
 */
object NornetorRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = nornetorColors.primaryLightGray

    // Uses the default alpha for black content and treats the theme as light whenever the
    // system is not in dark mode.
    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color.Black, lightTheme = !isSystemInDarkTheme())
}
