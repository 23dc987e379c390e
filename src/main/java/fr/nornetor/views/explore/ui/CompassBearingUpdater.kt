/*
 * Callback that writes each received bearing into a Compose state, so readers of that state
 * recompose.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState

class CompassBearingUpdater(private val compassButtonBearingValue: MutableState<Double>) :
    (Double) -> Unit {
    override fun invoke(bearing: Double) {
        compassButtonBearingValue.value = bearing
    }
}
