package fr.nornetor.views.common.ui

import android.Manifest.permission
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * Requests location permissions and executes the provided callbacks based on the permission state.
 *
 * @param onPermissionGranted A callback to be invoked when all location permissions are granted.
 * @param onPermissionDenied A callback to be invoked when the location permissions are neither all granted nor all revoked.
 * @param onPermissionsRevoked A callback to be invoked when all location permissions are revoked.
 */
@Composable
fun RequestLocationPermission(
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit,
    onPermissionsRevoked: () -> Unit
) {
    // Location permissions to request
    val permissions = listOf(
        permission.ACCESS_COARSE_LOCATION,
        permission.ACCESS_FINE_LOCATION
    )

    // Remember the permission state and handle permission requests
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = permissions
    )

    // LaunchedEffect to react to changes in the permission state
    LaunchedEffect(multiplePermissionsState.allPermissionsGranted) {
        // Check if all permissions are revoked
        val allRevoked = multiplePermissionsState.permissions.size ==
                multiplePermissionsState.revokedPermissions.size

        // Handle permissions that are still not granted
        val permissionsToRequest = multiplePermissionsState.permissions.filter {
            // Revoked permissions count here too, since only a granted status is excluded.
            !it.status.isGranted
        }
        // The request does not suspend, so the callbacks below run on the state read before the
        // user answers.
        if(permissionsToRequest.isNotEmpty()) multiplePermissionsState.launchMultiplePermissionRequest()

        // Execute the appropriate callback based on the permission state
        if (allRevoked) {
            // Checked first: when every permission is revoked, none is granted, so the other
            // branches never see this case.
            onPermissionsRevoked()
        } else if (multiplePermissionsState.allPermissionsGranted) {
            // True only when both coarse and fine are granted; a coarse-only grant goes to
            // onPermissionDenied.
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }
}

/**
 * Retrieves the last known location of the user's device and executes the provided callbacks based on the retrieval state.
 *
 * @param activity The activity from which the location is retrieved.
 * @param onGetLastLocationSuccess A callback to be invoked when the last location is successfully retrieved.
 * @param onGetLastLocationFailed A callback to be invoked when retrieving the last location fails.
 * @param onGetLastLocationIsNull A callback to be invoked when no last location is available.
 */
fun getLastUserLocation(
    activity: Activity,
    onGetLastLocationSuccess: (location: Pair<Double, Double>) -> Unit,
    onGetLastLocationFailed: (e: Exception) -> Unit,
    onGetLastLocationIsNull: () -> Unit
) {
    // If either permission is missing, no callback is ever invoked.
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

    // Check if location permissions are granted
    if (areLocationPermissionsGranted(activity)) {
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    // The pair is always latitude first, then longitude.
                    onGetLastLocationSuccess(Pair(location.latitude, location.longitude))
                } else {
                    // The client reports null rather than failing when it has no last known
                    // location.
                    onGetLastLocationIsNull()
                }
            }
            .addOnFailureListener { e: Exception ->
                onGetLastLocationFailed(e)
            }
    }
}

/**
 * Retrieves the current location of the user's device and executes the provided callbacks based on the retrieval state.
 *
 * @param activity The activity from which the location is retrieved.
 * @param onGetCurrentLocationSuccess A callback to be invoked when the current location is successfully retrieved.
 * @param onGetCurrentLocationFailed A callback to be invoked when retrieving the current location fails.
 * @param highAccuracy Whether to request a high accuracy location. Defaults to true.
 */
fun getCurrentLocation(
    activity: Activity,
    onGetCurrentLocationSuccess: (location: Pair<Double, Double>) -> Unit,
    onGetCurrentLocationFailed: (e: Exception) -> Unit,
    highAccuracy: Boolean = true
) {
    // When highAccuracy is false, balanced power accuracy is requested instead.
    val priority = if (highAccuracy) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

    // Check if location permissions are granted
    if (areLocationPermissionsGranted(activity)) {
        // The token source is not kept, so this request cannot be cancelled from here.
        fusedLocationProviderClient.getCurrentLocation(priority, CancellationTokenSource().token)
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    onGetCurrentLocationSuccess(Pair(location.latitude, location.longitude))
                } else {
                    // A null location is reported through the failure callback.
                    onGetCurrentLocationFailed(IllegalStateException("Current location unavailable"))
                }
            }
            .addOnFailureListener { e: Exception ->
                onGetCurrentLocationFailed(e)
            }
    }

}

/**
 * Checks if the necessary location permissions are granted for the given activity.
 *
 * @param activity The activity to check the location permissions for.
 *
 * @return True if both fine and coarse location permissions are granted, false otherwise.
 */
fun areLocationPermissionsGranted(activity: Activity): Boolean {
    // Both must be granted, so coarse alone returns false.
    return activity.checkSelfPermission(permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            activity.checkSelfPermission(permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
