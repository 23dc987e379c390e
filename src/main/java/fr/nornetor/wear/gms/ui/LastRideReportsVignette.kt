/*
 * Darkens both the top and bottom edges of the last ride reports screen with the Wear Material
 * vignette.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.Composable
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition

object LastRideReportsVignette {
    @Composable
    fun invoke() {
        Vignette(vignettePosition = VignettePosition.TopAndBottom)
    }
}
