/*
 * Callback that copies each bearing it receives into a Compose state, so composables reading that
 * state recompose.
 */
package fr.nornetor.views.search.ui

import androidx.compose.runtime.MutableState

private class SearchPoiOnMapViewBearingSetter(
    private val compassButtonBearingValue: MutableState<Double>,
) : Function1<Double, Unit> {

    override fun invoke(bearing: Double) {
        compassButtonBearingValue.value = bearing
    }
}
