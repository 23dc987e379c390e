/*
 * Lifecycle observer that refreshes the four permission states each time its owner resumes. On
 * ON_RESUME it launches a ResetPermissionStatesTask in the supplied coroutine scope through
 * launchCatching. Every other lifecycle event is ignored. The same MutableState instances the
 * screen reads are handed on, so the task works on the screen's own state holders rather than on
 * copies.
 */
package fr.nornetor.views.settings.views

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import fr.telronex.nornetor.data.common.launchCatching

import kotlinx.coroutines.CoroutineScope

class PermissionStatesObserver(
    private val scope: CoroutineScope,
    private val context: Context,
    private val locationPermissionState: MutableState<Boolean>,
    private val backgroundLocationPermissionState: MutableState<Boolean>,
    private val batteryPermissionState: MutableState<Boolean>,
    private val activityRecognitionPermissionState: MutableState<Boolean>,
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Permissions may have changed while the screen was in the background
        if (event == Lifecycle.Event.ON_RESUME) {
            // A fresh task object is created for each resume; every one of them receives the same
            // context and the same four MutableState references given to this observer.
            scope.launchCatching(
                block = ResetPermissionStatesTask(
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
