package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.Composable
import androidx.wear.compose.material.TimeText

/**
 * Time display (top)
 */
internal val lambda2: @Composable (() -> Unit) = {
    TimeText()
}
