/*
 * Bearing callback that stores each received bearing in the compass button's state, replacing the
 * previous value.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState

internal class SetCompassButtonBearing(
    private val compassButtonBearingValue: MutableState<Double>
) : (Double) -> Unit {

    override fun invoke(bearing: Double) {
        compassButtonBearingValue.value = bearing
    }
}
