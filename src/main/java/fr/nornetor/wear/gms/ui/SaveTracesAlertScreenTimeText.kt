package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.Composable
import androidx.wear.compose.material.TimeText

/**
 * Time display (top)
 */
private val timeText: @Composable (() -> Unit) = {
    TimeText()
}
