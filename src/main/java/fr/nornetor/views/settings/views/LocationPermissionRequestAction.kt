/*
 * Requests fine location when it is not yet granted, following the same pattern as the activity
 * and battery request actions. The cancel callback is a ResetPermissionStatesAction built from the
 * four shared states, so dismissing the request lets resetStates run on them.
 */
package fr.nornetor.views.settings.views

import android.content.Context

import androidx.compose.runtime.MutableState

import fr.nornetor.core.utils.permissions.PermissionsUtils

class LocationPermissionRequestAction(
    private val context: Context,
    private val locationPermissionState: MutableState<Boolean>,
    private val backgroundLocationPermissionState: MutableState<Boolean>,
    private val batteryPermissionState: MutableState<Boolean>,
    private val activityRecognitionPermissionState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The same permission string is both checked and requested, so a granted permission skips
        // the whole action and no cancel callback is built.
        if (PermissionsUtils.hasPermissions(
                context,
                "android.permission.ACCESS_FINE_LOCATION",
            ).not()
        ) {
            askPermission(
                permission = "android.permission.ACCESS_FINE_LOCATION",
                onPermissionViewCancel = ResetPermissionStatesAction(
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
