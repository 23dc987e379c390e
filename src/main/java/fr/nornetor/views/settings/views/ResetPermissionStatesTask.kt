/*
 * Suspending form of the reset actions, typed as a suspend function taking a CoroutineScope so it
 * can be passed as the block of launchCatching. PermissionStatesObserver launches one on every
 * resume, and invoke calls resetStates with the captured context and states.
 */
package fr.nornetor.views.settings.views

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class ResetPermissionStatesTask(
    private val context: Context,
    private val locationPermissionState: MutableState<Boolean>,
    private val backgroundLocationPermissionState: MutableState<Boolean>,
    private val batteryPermissionState: MutableState<Boolean>,
    private val activityRecognitionPermissionState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; resetStates needs only the context and the four states.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // resetStates is also called from the non-suspending invoke of the reset actions, so it
        // cannot itself suspend; here it simply runs inside the coroutine that the observer
        // launched.
        resetStates(
            context = context,
            locationPermissionState = locationPermissionState,
            backgroundLocationPermissionState = backgroundLocationPermissionState,
            batteryPermissionState = batteryPermissionState,
            activityRecognitionPermissionState = activityRecognitionPermissionState,
        )
    }
}
