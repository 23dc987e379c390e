/*
 * Function-object wrapper around resetStates that captures the context and the four permission
 * states. LocationPermissionRequestAction hands it to askPermission as the cancel callback of the
 * fine-location request.
 */
package fr.nornetor.views.settings.views

import android.content.Context

import androidx.compose.runtime.MutableState

class ResetPermissionStatesAction(
    private val context: Context,
    private val locationPermissionState: MutableState<Boolean>,
    private val backgroundLocationPermissionState: MutableState<Boolean>,
    private val batteryPermissionState: MutableState<Boolean>,
    private val activityRecognitionPermissionState: MutableState<Boolean>,
) : () -> Unit {

    /**
     * The MutableState holders themselves are passed, not their current Boolean values, so
     * resetStates receives the same objects the screen observes.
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
