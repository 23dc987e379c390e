/*
 * Turns native activity-recognition and transition callbacks into an automatic trip-recording
 * lifecycle exposed through a StateFlow. Monitoring starts only after the preference, availability
 * and permission checks pass, and the state then moves between Idle, Cycling and Paused. A cycling
 * update starts a trace recording and backfills its first points from nearby last-known locations.
 * A non-cycling update pauses the trip and arms a three-minute timer that ends the recording
 * unless a cycling update cancels it first. While nothing is recording, location callbacks are
 * stored as last-known locations, and geofences are dropped at idle and delayed-stop positions.
 */
package fr.telronex.nornetor.data.activityRecognition.services

import fr.nornetor.core.engine.GeoLocation
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionActivity
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionState
import fr.telronex.nornetor.data.activityRecognition.ActivityTransition
import fr.telronex.nornetor.data.activityRecognition.Geofence
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository
import fr.telronex.nornetor.data.common.TimerService
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.location.LocationServiceCallback
import fr.telronex.nornetor.permissions.PermissionService
import fr.telronex.nornetor.specifics.Timer

import kotlin.math.abs
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Registers itself as a LocationServiceCallback in the success path of startMonitoring, so
 * onLocationUpdated receives updates only after a successful start.
 */
class ActivityRecognitionService(
    val scope: CoroutineScope,
    private val nativeActivityRecognitionService: NativeActivityRecognitionService,
    private val eventLogRepository: EventLogRepository,
    private val locationService: LocationService,
    private val userTraceRecordingService: UserTraceRecordingService,
    private val geofenceService: GeofenceService,
    private val lastKnownLocationRepository: LastKnownLocationRepository,
    private val timerService: TimerService,
    private val permissionService: PermissionService,
    startMonitoringTimerService: TimerService,
    startMonitoringDelayMilliSeconds: Long = 1_000
) : LocationServiceCallback {

    /**
     * Non-null only while a delayed stop is pending; cancelDelayStopCycling uses its presence to
     * decide whether anything needs undoing.
     */
    private var delayStopTimer: Timer? = null
    /**
     * Last logged activity paired with its creation time, used to throttle repeated updates.
     */
    private var previousActivityUpdate: Pair<ActivityRecognitionActivity, Instant>? = null

    /**
     * Created on first use; when it fires it starts monitoring only if no trace recording is
     * already running.
     */
    private val startMonitoringDebouncer by lazy {
        startMonitoringTimerService
            .createWithDelayInMilliSeconds(startMonitoringDelayMilliSeconds, false) {
                if (!userTraceRecordingService.isStarted) startMonitoring()
            }
    }

    /**
     * 180 seconds, used both as the pause timer delay and as the age limit beyond which updates
     * are ignored.
     */
    private val delayBeforeStop = 3.minutes.inWholeSeconds

    val _state = MutableStateFlow<ActivityRecognitionState>(
        ActivityRecognitionState.NotRunning(
            ActivityRecognitionState.NotRunning.Reason.NotStarted
        )
    )

    val state: StateFlow<ActivityRecognitionState> = _state.asStateFlow()

    /**
     * Paused counts as recording because the session stays open until the stop timer fires.
     */
    val isRecording get() = state.value is ActivityRecognitionState.Cycling || state.value is ActivityRecognitionState.Paused
    val isRunning get() = state.value !is ActivityRecognitionState.NotRunning
    val isCycling get() = state.value is ActivityRecognitionState.Cycling

    fun isEnabled() =
        nativeActivityRecognitionService.isActivityRecognitionAvailableNative &&
                nativeActivityRecognitionService.isActivityRecognitionPrefEnabledNative

    /**
     * The preference is written first because startMonitoring checks it before anything else and
     * would otherwise fail with Disabled.
     */
    fun enable(onComplete: () -> Unit) {
        nativeActivityRecognitionService.enableActivityRecognitionPrefNative()
        startMonitoring(onComplete)
    }

    fun disable(onComplete: () -> Unit) {
        nativeActivityRecognitionService.disableActivityRecognitionPrefNative()
        stopMonitoring(onComplete)
    }

    /**
     * The debouncer is stopped and restarted on each call, so several calls in quick succession
     * lead to a single delayed start.
     */
    fun startMonitoringWithDelay(): Job {
        return scope.launch {
            startMonitoringDebouncer.stop()
            startMonitoringDebouncer.start()
        }
    }

    /**
     * The checks run in order (preference, availability, permissions), and the first one that
     * fails decides the NotRunning reason.
     */
    fun startMonitoring(onComplete: () -> Unit = {}) = scope.launch {
        when {
            !nativeActivityRecognitionService.isActivityRecognitionPrefEnabledNative -> {
                onStartFailed(ActivityRecognitionState.NotRunning.Reason.Disabled)
            }

            !nativeActivityRecognitionService.isActivityRecognitionAvailableNative -> {
                onStartFailed(ActivityRecognitionState.NotRunning.Reason.NotAvailable)
            }

            permissionService.getMissingMandatoryPermissionsForActivityRecognition().isNotEmpty() -> {
                onStartFailed(ActivityRecognitionState.NotRunning.Reason.MissingPermission)
            }

            else -> {
                // Sets Idle and calls onComplete at once, while logging, callback registration,
                // tracking and geofencing run in a separate coroutine that may not have finished
                // when onComplete returns.
                val onSuccess: () -> Unit = {
                    _state.value = ActivityRecognitionState.Idle
                    onComplete()
                    scope.launch {
                        eventLogRepository.save(
                            EventLog.ActivityRecognition.Started(
                                permissionService.getMissingPermissionsForActivityRecognition()
                            )
                        )
                        locationService.addCallback(this@ActivityRecognitionService)
                        locationService.startTrackingForBackgroundActivityRecognition()
                        geofenceService.startMonitoring()
                    }
                }
                // onComplete runs before the StartFail state is recorded in the launched
                // coroutine.
                val onCancel: () -> Unit = {
                    onComplete()
                    scope.launch {
                        onStartFailed(ActivityRecognitionState.NotRunning.Reason.StartFail)
                    }
                }
                nativeActivityRecognitionService.startActivityUpdatesNative(onSuccess, onCancel)
            }
        }
    }

    suspend fun onStartFailed(reason: ActivityRecognitionState.NotRunning.Reason) {
        _state.value = ActivityRecognitionState.NotRunning(reason)
        eventLogRepository.save(
            EventLog.ActivityRecognition.NotStarted(reason, permissionService.getMissingPermissionsForActivityRecognition())
        )
    }

    /**
     * An update passes when it is cycling, differs in type from the previous one, or no previous
     * update exists or it is at least 300 s old. For example, a second still update 120 s after
     * the first is dropped entirely, but one at 301 s passes.
     */
    fun handleActivityUpdates(activity: ActivityRecognitionActivity) = scope.launch {
        val previousTimeLeast300SecondsAgo = previousActivityUpdate
            ?.second
            ?.let { abs(Clock.System.now().epochSeconds - it.epochSeconds) >= 300 }
            ?: true
        val differentActivity =
            activity.activity != previousActivityUpdate?.first?.activity

        val shouldLogUpdate =
            activity.isCycling() || differentActivity || previousTimeLeast300SecondsAgo

        if (shouldLogUpdate) {
            eventLogRepository.save(EventLog.ActivityRecognition.ActivityUpdate(activity))
            // The age passed on is now minus the activity's creation time, in whole seconds.
            handleUpdates(activity.isCycling(), (Clock.System.now() - activity.created).inWholeSeconds)
            if (activity.isStationary())
                locationService.currentGeoLocation?.geoPoint?.let { geofenceService.addGeofence(it, Geofence.Type.LastIdle) }
            // The creation time is stored rather than now, so the 300-second window counts from
            // detection.
            previousActivityUpdate = activity to activity.created
        }
    }

    /**
     * Every transition is logged with no throttling; Enter counts as cycling, and the elapsed
     * nanoseconds become the age in seconds.
     */
    fun handleTransitionUpdates(transition: ActivityTransition) = scope.launch {
        eventLogRepository.save(EventLog.ActivityRecognition.TransitionUpdate(transition))
        handleUpdates(
            transition.transitionType == ActivityTransition.TransitionType.Enter,
            transition.elapsedTimeNano.nanoseconds.inWholeSeconds
        )
        if (transition.transitionType == ActivityTransition.TransitionType.Exit) {
            locationService.currentGeoLocation?.geoPoint?.let { geofenceService.addGeofence(it, Geofence.Type.LastIdle) }
        }
    }

    /**
     * With an age of 200 s, only ActivityTooOld(200) is logged. A non-cycling update pauses only
     * while in Cycling, so repeated non-cycling updates during Paused do not rearm the timer. A
     * cycling update cancels any pending stop and starts a recording if the recorder is stopped.
     */
    suspend fun handleUpdates(isCycling: Boolean, durationInSeconds: Long) {
        if (durationInSeconds >= delayBeforeStop) {
            eventLogRepository.save(EventLog.ActivityRecognition.ActivityTooOld(durationInSeconds.toInt()))
        } else if (!isCycling) {
            if (this.isCycling) delayStopCycling()
        } else {
            cancelDelayStopCycling()
            if (userTraceRecordingService.isStopped) {
                cyclingStarted()
            }
        }
    }

    /**
     * onComplete is called whether the native stop succeeds or fails.
     */
    fun stopMonitoring(onComplete: () -> Unit) = scope.launch {
        _state.value = ActivityRecognitionState.NotRunning(ActivityRecognitionState.NotRunning.Reason.NotStarted)
        eventLogRepository.save(EventLog.ActivityRecognition.Stopped())
        nativeActivityRecognitionService.stopActivityUpdatesNative(
            { onComplete() },
            { onComplete() }
        )
        geofenceService.stopMonitoring()
    }

    /**
     * Does nothing when no stop is pending; otherwise it removes the tentative session end time
     * and returns to Cycling.
     */
    suspend fun cancelDelayStopCycling() {
        delayStopTimer?.let {
            eventLogRepository.save(EventLog.ActivityRecognition.CancelDelay())
            userTraceRecordingService.removeEndDateTimeForCurrentSession()
            _state.value = ActivityRecognitionState.Cycling
            it.stop()
            delayStopTimer = null
        }
    }

    /**
     * Writes a tentative end time at the pause moment, which cancelDelayStopCycling removes if
     * cycling resumes before the timer fires.
     */
    suspend fun delayStopCycling() {
        eventLogRepository.save(EventLog.ActivityRecognition.DelayStop())
        userTraceRecordingService.addEndDateTimeForCurrentSession(Clock.System.now())
        _state.value = ActivityRecognitionState.Paused
        // If the timer service returns null, no timer starts and delayStopTimer stays null, so a
        // later cycling update has nothing to cancel.
        delayStopTimer = timerService
            .createWithDelayInSeconds(delayBeforeStop) {
                delayStopTimer = null
                // If the state has left Cycling and Paused in the meantime, for example after
                // stopMonitoring set NotRunning, the expiring timer does nothing.
                if (this.isRecording) {
                    scope.launch {
                        cyclingStopped()
                    }
                }
            }?.also { it.start() }
        locationService.currentGeoLocation?.geoPoint?.let { geofenceService.addGeofence(it, Geofence.Type.LastDelayStop) }
    }

    /**
     * Waits for the recording start job before switching to Cycling, so the backfill below goes
     * into a started session.
     */
    suspend fun cyclingStarted() {
        eventLogRepository.save(EventLog.ActivityRecognition.CyclingStarted())
        userTraceRecordingService
            .start(RecordingEventSource.ActivityRecognition)
            .join()
        _state.value = ActivityRecognitionState.Cycling
        locationService.currentGeoLocation
            ?.let { location ->
                lastKnownLocationRepository
                    .getMostRecentNearby(location.geoPoint)
                    .run {
                        // Walks the nearby known points in the order the repository returns them,
                        // carrying a time and point pair. A point more than 5 m from the carried
                        // point becomes a first location, timestamped earlier by distance over
                        // speed. For example, 500 m at 4.16667 m/s puts it about 120 s before the
                        // carried time. A point within 5 m leaves the pair unchanged.
                        fold(Clock.System.now() to location.geoPoint) { (currentTime, previousLocation), knownLocation ->
                            val distance = knownLocation.geoPoint.distanceTo(previousLocation)
                            // 4.16667 m/s is 15 km/h.
                            val averageCyclingSpeed = 4.16667 // meters per second
                            val sleepDuration = (distance / averageCyclingSpeed).seconds
                            if (distance > 5) {
                                val earlierTime = currentTime - sleepDuration
                                eventLogRepository.save(EventLog.LastKnownLocation.UsedAsFirst(knownLocation))
                                userTraceRecordingService.addFirstKnownLocation(earlierTime, knownLocation.geoPoint)
                                earlierTime to knownLocation.geoPoint
                            } else {
                                currentTime to previousLocation
                            }
                        }
                    }
            }
            ?: run {
                eventLogRepository.save(
                    EventLog.LastKnownLocation.Error(EventLog.LastKnownLocation.Error.Cause.NoCurrentLocation)
                )
            }
        locationService.startTrackingForUserTraceRecording()
    }

    /**
     * Closes the recording and returns location tracking to the background mode used while idle.
     */
    suspend fun cyclingStopped() {
        eventLogRepository.save(EventLog.ActivityRecognition.CyclingStopped())
        userTraceRecordingService.stop(RecordingEventSource.ActivityRecognition)
        _state.value = ActivityRecognitionState.Idle
        locationService.startTrackingForBackgroundActivityRecognition()
    }

    /**
     * Points are stored only while no recording runs; they become the candidates that
     * cyclingStarted backfills from.
     */
    override fun onLocationUpdated(location: GeoLocation) {
        if (userTraceRecordingService.isStopped) scope.launch {
            lastKnownLocationRepository.addLastKnownLocation(location.geoPoint)
        }
    }

    companion object

}
