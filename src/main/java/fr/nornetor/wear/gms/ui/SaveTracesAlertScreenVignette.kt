package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.Composable
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition

/**
 * Background vignette
 */
private val vignette: @Composable (() -> Unit) = {
    Vignette(vignettePosition = VignettePosition.TopAndBottom)
}
