/*
 * Shows the center-to-location button, writing the flag only while it is false, so repeated calls
 * change nothing.
 */
package fr.nornetor.views.itinerary.ui

import androidx.compose.runtime.MutableState

internal class EnableCenterToLocationButton(
    private val showCenterToLocationButton: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (!showCenterToLocationButton.value) {
            showCenterToLocationButton.value = true
        }
    }
}
