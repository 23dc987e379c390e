/*
 * Lifecycle observer that resyncs the recording screen with the view model on resume and stops the
 * on-screen timer on pause. The timer flag and duration are Compose state owned by the caller, and
 * this observer writes to them. On resume, it refreshes the map trace and sets the timer from the
 * recording state.
 */
package fr.nornetor.views.record.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel
import fr.telronex.nornetor.ui.record.RecordingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class RecordMainViewObserver(
    private val scope: CoroutineScope,
    private val isTimerRunning: MutableState<Boolean>,
    private val mapBoxMapViewModel: MapViewModel,
    private val timer: MutableState<Long>,
    private val userTraceRecordingViewModel: UserTraceRecordingViewModel,
    private val viewModelRecordingState: State<RecordingState>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Refresh the live trace on the map if there is one
            scope.launch {
                // The trace fetch and map refresh run on the IO dispatcher. A null trace leaves
                // the map's live trace untouched.
                withContext(Dispatchers.IO) {
                    val trace = userTraceRecordingViewModel.getCurrentTrace()
                    if (trace != null) {
                        mapBoxMapViewModel.refreshLiveUserTrace(trace)
                    }
                }
            }
            
            // This check does not wait for the launched fetch, so the timer state can change
            // before the map refresh finishes.
            if (viewModelRecordingState.value is RecordingState.Recording) {
                isTimerRunning.value = true
                mapBoxMapViewModel.followUserPosition()
            } else if (viewModelRecordingState.value is RecordingState.Paused) {
                isTimerRunning.value = false
                // A paused recording shows its frozen duration from the live stats instead of a
                // running timer.
                timer.value = (viewModelRecordingState.value as RecordingState.Paused).liveStats.duration.toLong()
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            isTimerRunning.value = false
        }
    }
}
