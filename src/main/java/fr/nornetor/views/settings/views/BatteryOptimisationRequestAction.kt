/*
 * Asks the user to exempt the app from battery optimisation when it is not already exempt. The
 * four shared states are passed to a ResetPermissionStatesAfterBatteryAction, which askPermission
 * gets as its cancel callback.
 */
package fr.nornetor.views.settings.views

import android.content.Context

import androidx.compose.runtime.MutableState

import fr.nornetor.core.utils.BatteryOptimisationUtils

class BatteryOptimisationRequestAction(
    private val context: Context,
    private val locationPermissionState: MutableState<Boolean>,
    private val backgroundLocationPermissionState: MutableState<Boolean>,
    private val batteryPermissionState: MutableState<Boolean>,
    private val activityRecognitionPermissionState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The guard reads the exemption through BatteryOptimisationUtils rather than
        // PermissionsUtils; when the exemption is already in place, invoke returns without asking
        // and builds no callback.
        if (BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context).not()) {
            askPermission(
                permission = "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                onPermissionViewCancel = ResetPermissionStatesAfterBatteryAction(
                    context = context,
                    locationPermissionState = locationPermissionState,
                    backgroundLocationPermissionState = backgroundLocationPermissionState,
                    batteryPermissionState = batteryPermissionState,
                    activityRecognitionPermissionState = activityRecognitionPermissionState,
                ),
            )
        }
    }
}
