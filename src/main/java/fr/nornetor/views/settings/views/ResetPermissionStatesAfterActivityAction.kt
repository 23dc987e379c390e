/*
 * Delegates to resetStates in the same way as ResetPermissionStatesAction. It is kept as a
 * separate type, which ActivityRecognitionRequestAction uses as its cancel callback when asking
 * for activity recognition.
 */
package fr.nornetor.views.settings.views

import android.content.Context

import androidx.compose.runtime.MutableState

class ResetPermissionStatesAfterActivityAction(
    private val context: Context,
    private val locationPermissionState: MutableState<Boolean>,
    private val backgroundLocationPermissionState: MutableState<Boolean>,
    private val batteryPermissionState: MutableState<Boolean>,
    private val activityRecognitionPermissionState: MutableState<Boolean>,
) : () -> Unit {

    /**
     * The body matches the other reset actions, so what happens after a cancelled activity request
     * is decided entirely by resetStates and the states passed here.
     */
    override fun invoke() {
        resetStates(
            context = context,
            locationPermissionState = locationPermissionState,
            backgroundLocationPermissionState = backgroundLocationPermissionState,
            batteryPermissionState = batteryPermissionState,
            activityRecognitionPermissionState = activityRecognitionPermissionState,
        )
    }
}
