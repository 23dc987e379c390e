/*
 * Shows the current time at the top of the last ride reports screen using default TimeText
 * settings.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.Composable
import androidx.wear.compose.material.TimeText

object LastRideReportsTimeText {
    @Composable
    fun invoke() {
        TimeText()
    }
}
