/*
 * Bearing callback that stores each reported bearing in state, so composables reading it
 * recompose.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.runtime.MutableState

class SearchRideOnMapViewCompassBearing(private val compassButtonBearingValueState: MutableState<Double>): (Double) -> Unit {
    override operator fun invoke(bearing: Double) {
        compassButtonBearingValueState.value = bearing
    }
}
