/*
 * Requests the activity recognition permission from a settings screen when the app does not
 * already hold it. The four permission states are not read here. They are passed to a
 * ResetPermissionStatesAfterActivityAction, which askPermission receives as its cancel callback,
 * so a dismissed request hands the same four states to resetStates.
 */
package fr.nornetor.views.settings.views

import android.content.Context

import androidx.compose.runtime.MutableState

import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionPermissionsUtils
import fr.nornetor.core.utils.permissions.PermissionsUtils

class ActivityRecognitionRequestAction(
    private val context: Context,
    private val locationPermissionState: MutableState<Boolean>,
    private val backgroundLocationPermissionState: MutableState<Boolean>,
    private val batteryPermissionState: MutableState<Boolean>,
    private val activityRecognitionPermissionState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The check uses whatever ActivityRecognitionPermissionsUtils returns, while the request
        // below names the permission as a fixed string; when the check passes, invoke does nothing
        // and builds no callback.
        if (PermissionsUtils.hasPermissions(
                context,
                ActivityRecognitionPermissionsUtils.getActivityRecognitionPermission(),
            ).not()
        ) {
            askPermission(
                permission = "android.permission.ACTIVITY_RECOGNITION",
                onPermissionViewCancel = ResetPermissionStatesAfterActivityAction(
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
