/*
 * Mirrors the recording service's state into a UI-facing RecordingState flow and forwards user
 * commands to that service, each tagged as a manual in-app action. onAppear launches a collector
 * in the presenter's scope that maps every service emission to Stopped, Paused or Recording. For
 * each mapping it reads the previous _state value to decide which analytics screen view to log and
 * whether to show pause or resume markers. The command methods never write _state themselves, so
 * the UI changes only while an onAppear collector is running and the service emits the new state.
 */
package fr.telronex.nornetor.ui.record

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.RecordingType
import fr.telronex.nornetor.data.userTraceRecording.UserTraceRecordingState
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class UserTraceRecordingPresenter(
    scope: CoroutineScope? = null,
    private val userTraceRecordingService: UserTraceRecordingService,
    val analyticsTracker: AnalyticsTracker,
) : BasePresenter<RecordingState>(RecordingState.Idle, scope) {

    /**
     * Read-only view of _state, which starts as Idle through the BasePresenter constructor.
     */
    val state: StateFlow<RecordingState> = _state.asStateFlow()

    /**
     * Each call launches a separate collector, so every emission is handled once per running
     * collector; the returned Job lets the caller cancel it.
     */
    fun onAppear(): Job = scope.launch {
        userTraceRecordingService.state.collect { recordingState ->
            when {
                // A Stopped emission while the UI is still Idle means nothing was being recorded:
                // it only logs the hub screen view and leaves the state Idle. Otherwise the UI
                // moves to Stopped, and the stats screen view is logged only on the first entry;
                // later Stopped emissions just refresh the stats and trace.
                recordingState is UserTraceRecordingState.Stopped -> {
                    if (_state.value != RecordingState.Idle) {
                        if (_state.value !is RecordingState.Stopped) { // first time we enter the showResult step
                            analyticsTracker.screenView(ScreenView.LiveTrackingFullScreenStats())
                        }
                        _state.value = RecordingState.Stopped(
                            liveStats = recordingState.liveStat,
                            userTrace = recordingState.userTrace,
                        )
                    } else {
                        analyticsTracker.screenView(ScreenView.RecordingHub())
                    }
                }

                recordingState is UserTraceRecordingState.Paused -> {
                    // showPauseMarker reads the state being replaced, so it is true only when pausing
                    // directly from Recording.
                    _state.value = RecordingState.Paused(
                        liveStats = recordingState.liveStat,
                        lastKnownGeoPoint = recordingState.lastGeoPoint,
                        showPauseMarker = _state.value is RecordingState.Recording
                    )
                }

                recordingState is UserTraceRecordingState.Running -> {
                    // Becomes showResumeMarker; it checks isResumed on the previous Recording
                    // state, not on the new emission. If the previous point was 60 m away it is
                    // true, at 40 m it is false, and with no previous point or a non-Recording
                    // previous state it is false.
                    val stopped = if (_state.value is RecordingState.Recording) {
                        if ((_state.value as RecordingState.Recording).isResumed) {
                            // true when the new point is more than 50 m away from the last known one
                            (_state.value as RecordingState.Recording).lastKnownGeoPoint?.let {
                                it.distanceTo(recordingState.lastGeoPoint) > 50.0
                            } ?: false
                        } else {
                            false
                        }
                    } else {
                        false
                    }

                    // Logged only when entering Recording from Idle, not when coming back from
                    // Paused or Stopped.
                    if (_state.value is RecordingState.Idle) {
                        analyticsTracker.screenView(ScreenView.LiveTracking())
                    }
                    // isActivityRecognition is read from the service's recording type at the
                    // moment of each emission, and isFake is always false on this path.
                    _state.value = RecordingState.Recording(
                        liveStats = recordingState.liveStat,
                        lastKnownGeoPoint = recordingState.lastGeoPoint,
                        isFake = false,
                        isActivityRecognition = userTraceRecordingService.currentRecordingTypeState.value == RecordingType.ActivityRecognition,
                        isResumed = recordingState.isResumed,
                        showResumeMarker = stopped
                    )
                }
            }
        }
    }

    /**
     * None of these commands update _state; the resulting service state reaches the UI through the
     * collector started in onAppear.
     */
    fun start() {
        userTraceRecordingService.start(source = RecordingEventSource.Manual.InApp)
    }

    fun pause() {
        userTraceRecordingService.pause(source = RecordingEventSource.Manual.InApp)
    }

    fun resume() {
        userTraceRecordingService.resume(source = RecordingEventSource.Manual.InApp)
    }

    fun stop() {
        userTraceRecordingService.stop(source = RecordingEventSource.Manual.InApp)
    }

    suspend fun getCurrentTrace() = userTraceRecordingService.getCurrentTrace()

    companion object
}
