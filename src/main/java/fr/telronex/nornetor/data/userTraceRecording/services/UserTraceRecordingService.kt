/*
 * Records location traces through Stopped, Running and Paused states, publishing each state and
 * the recording type (automatic or not) as StateFlows. start, pause, resume and stop each launch
 * on the given scope and return early unless the current state or session allows them. start
 * creates a session id, registers this object as the location callback and starts the sensors;
 * stop undoes these steps. While running, each location fix becomes a LocationEvent stored under
 * the session id and folded into liveStats. On stop, every finished session in the repository is
 * turned into a trace, logged, saved, and then uploaded in one batch.
 */
package fr.telronex.nornetor.data.userTraceRecording.services

import fr.nornetor.core.engine.GeoLocation
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.extensions.GeometryEncoder
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.battery.UserTracePerformanceTrackerService
import fr.telronex.nornetor.data.activityRecognition.Geofence
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import fr.telronex.nornetor.data.common.CommonExceptionHandler
import fr.telronex.nornetor.data.developerTools.DeveloperToolsRepository
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.UserTraceLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.LocationEvent
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.RecordingType
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.data.userTraceRecording.UserTraceRecordingState
import fr.telronex.nornetor.data.userTraceRecording.extensions.toEventRecordingType
import fr.telronex.nornetor.data.userTraceRecording.extensions.toRecordingType
import fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers.UserTraceRecordingFeedbackManager
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository
import fr.telronex.nornetor.data.userTraceRecording.toUserTrace
import fr.telronex.nornetor.data.userTraceRecording.updateWithLocationEvent
import fr.telronex.nornetor.location.AccelerometerSensorService
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.location.LocationServiceCallback
import fr.telronex.nornetor.permissions.PermissionService
import fr.telronex.nornetor.specifics.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Implements LocationServiceCallback so that locationService can push fixes into updateLocation;
 * the callback is registered in start and removed in stop.
 */
class UserTraceRecordingService(
    val scope: CoroutineScope,
    val exceptionHandler: CommonExceptionHandler,
    private val eventLogRepository: EventLogRepository,
    private val userTraceRepository: UserTraceRepository,
    private val currentSessionDataRepository: CurrentSessionDataRepository,
    private val userTraceRecordingFeedbackManager: UserTraceRecordingFeedbackManager,
    private val nativeUserDeviceInfoService: NativeUserDeviceInfoService,
    private val locationService: LocationService,
    private val lastKnownLocationRepository: LastKnownLocationRepository?,
    private val accelerometerSensorService: AccelerometerSensorService,
    private val userSettingsRepository: UserSettingsRepository,
    private val developerToolsRepository: DeveloperToolsRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val userTracePerformanceTrackerService: UserTracePerformanceTrackerService,
    private val permissionService: PermissionService,
    private val geofenceService: GeofenceService,
) : LocationServiceCallback {
    /**
     * Null while stopped. stop clears it before its first suspension, so later fixes are dropped
     * by updateLocation and saveTraces no longer skips that session as ongoing.
     */
    private var sessionId: String? = null
    /**
     * Set in start before the session id exists; reading it before any start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recordSource: RecordingEventSource

    /**
     * Running and Paused states carry a copy of liveStats, so collectors do not hold the object
     * that updateLocation keeps changing.
     */
    val _state: MutableStateFlow<UserTraceRecordingState> =
        MutableStateFlow(UserTraceRecordingState.Stopped(liveStat = LiveStats()))
    val state: StateFlow<UserTraceRecordingState> = _state.asStateFlow()
    /**
     * Replaced by a fresh instance on each start and changed in place by updateWithLocationEvent;
     * stop and the upload feedback still read it after the session ends.
     */
    var liveStats = LiveStats()

    /**
     * None while stopped. It is set from the start source, changed when pause or resume comes from
     * another source, and read by stop and addEndDateTimeForCurrentSession.
     */
    var _currentRecordingTypeState: MutableStateFlow<RecordingType> =
        MutableStateFlow(RecordingType.None)
    val currentRecordingTypeState: StateFlow<RecordingType> =
        _currentRecordingTypeState.asStateFlow()

    /**
     * True for both Running and Paused.
     */
    val isStarted: Boolean get() = state.value !is UserTraceRecordingState.Stopped
    val isRunning: Boolean get() = state.value is UserTraceRecordingState.Running
    val isPaused: Boolean get() = state.value is UserTraceRecordingState.Paused
    val isStopped: Boolean get() = state.value is UserTraceRecordingState.Stopped

    /**
     * Ignored unless stopped. It returns the launched Job, so callers are not held up by the
     * setup.
     */
    fun start(source: RecordingEventSource) = scope.launch {
        if (!isStopped) return@launch

        recordSource = source
        _currentRecordingTypeState.value = source.toRecordingType()

        liveStats = LiveStats()
        sessionId = UUID()

        // The local copy gives the suspend calls below a non-null id, even if another coroutine
        // changes the var meanwhile.
        val newSessionId = sessionId ?: return@launch

        // The session must exist in the repository before the state turns Running, because
        // updateLocation stores events under this id as soon as it sees Running.
        currentSessionDataRepository.initSession(newSessionId, recordSource)

        _state.value = UserTraceRecordingState.Running(liveStats.copy(), null)
        userTraceRecordingFeedbackManager.onRecordingStarted()

        // Later event logs are tied to this session until stop clears the binding.
        eventLogRepository.bindCurrentSessionId(newSessionId)
        eventLogRepository.save(
            EventLog.UserTraceRecording.Started(
                source,
                missingPermissions = if (source == RecordingEventSource.ActivityRecognition) {
                    permissionService.getMissingPermissionsForActivityRecognition()
                } else {
                    permissionService.getMissingPermissionsForManualRecording()
                },
            )
        )

        // From here locationService calls onLocationUpdated; stop removes the callback and
        // switches tracking back to background activity recognition.
        locationService.addCallback(this@UserTraceRecordingService)
        locationService.startTrackingForUserTraceRecording()

        accelerometerSensorService.start()

        userTracePerformanceTrackerService.start()

        analyticsTracker.event(Event.RecordingStarted(recordSource.toEventRecordingType()))
    }

    /**
     * Only from Running. The published speed is zeroed while liveStats itself keeps its last
     * speed.
     */
    fun pause(source: RecordingEventSource) = scope.launch {
        if (!isRunning) return@launch

        _state.value = UserTraceRecordingState.Paused(
            liveStat = liveStats.copy(realSpeed = 0.0),
            lastGeoPoint = currentSessionDataRepository.lastLocationEvent?.geoPoint,
            isAutomatic = source == RecordingEventSource.ActivityRecognition,
        )
        userTraceRecordingFeedbackManager.onRecordingPaused()

        // Stopped while paused and restarted by resume; updateLocation takes its buffered samples
        // with popData.
        accelerometerSensorService.stop()

        // The state change and feedback above happen even without a session id; only the
        // repository and log steps need it.
        val currentSessionId = sessionId ?: return@launch
        // Example: during a manual recording, a pause from ActivityRecognition switches the type
        // to ActivityRecognition, and after that stop no longer ignores an automatic stop.
        checkRecordingTypeSwitch(eventSource = source)
        currentSessionDataRepository.addPause(currentSessionId)
        eventLogRepository.save(EventLog.UserTraceRecording.Paused(source))

        analyticsTracker.event(Event.RecordingPaused(recordSource.toEventRecordingType()))
    }

    /**
     * Only from Paused. It publishes Running with the last stored point and isResumed set, and
     * restarts the accelerometer.
     */
    fun resume(source: RecordingEventSource) = scope.launch {
        if (!isPaused) return@launch

        _state.value = UserTraceRecordingState.Running(
            liveStat = liveStats.copy(),
            lastGeoPoint = currentSessionDataRepository.lastLocationEvent?.geoPoint,
            isResumed = true,
        )
        userTraceRecordingFeedbackManager.onRecordingResumed()

        accelerometerSensorService.start()

        if (sessionId == null) return@launch
        checkRecordingTypeSwitch(eventSource = source)
        eventLogRepository.save(EventLog.UserTraceRecording.Resumed(eventSource = source))

        analyticsTracker.event(Event.RecordingResumed(recordSource.toEventRecordingType()))
    }

    /**
     * Unlike the other transitions, stop has no state check; only a missing session id makes it
     * return early.
     */
    fun stop(source: RecordingEventSource) = scope.launch {
        // With a type other than ActivityRecognition, an automatic stop returns here, while a stop
        // from any other source passes this check.
        val currentRecordingType = _currentRecordingTypeState.value
        val stoppedBy = source.toRecordingType()
        if (currentRecordingType != RecordingType.ActivityRecognition && stoppedBy == RecordingType.ActivityRecognition) {
            // We have already started manually, we want to ignore the automatic stop
            return@launch
        }

        // Nothing suspends before the id is cleared, so a second concurrent stop finds null and
        // returns.
        val currentSessionId = sessionId
        sessionId = null

        if (currentSessionId == null) return@launch
        currentSessionDataRepository.removeLastPauseOnStopIfNeeded(currentSessionId)
        eventLogRepository.save(EventLog.UserTraceRecording.Stopped(source))

        analyticsTracker.event(Event.RecordingEnded(recordSource.toEventRecordingType()))

        userTracePerformanceTrackerService.stop(currentSessionId, recordSource.toUserTraceRecordingSource(), liveStats)

        // The state becomes Stopped only now, so fixes arriving in between still pass isRunning
        // and then return at the null session id.
        _state.value = UserTraceRecordingState.Stopped(
            liveStat = liveStats,
            userTrace = currentSessionDataRepository.getCurrent(currentSessionId, withLocationEvent = true)?.toUserTrace(),
        )
        userTraceRecordingFeedbackManager.onRecordingStopped()

        accelerometerSensorService.stop()

        locationService.removeCallback(this@UserTraceRecordingService)
        locationService.startTrackingForBackgroundActivityRecognition()

        eventLogRepository.clearCurrentSessionId()

        _currentRecordingTypeState.value = RecordingType.None

        // Runs inline in this coroutine, so the geofence below is added only after saving and
        // uploading finish. Their failures are caught inside and do not skip that step.
        saveAndUploadTraces(eventRecordingTypeName = source.toEventRecordingType().name, endDateTime = liveStats.endDateTime)

        // The device's current position becomes a last known location and a LastEndOfRecording
        // geofence.
        locationService.currentGeoLocation?.let { geoLocation ->
            lastKnownLocationRepository?.addLastKnownLocation(geoLocation.geoPoint)
            geofenceService.addGeofence(
                geoPoint = geoLocation.geoPoint,
                type = Geofence.Type.LastEndOfRecording,
            )
        }
    }

    /**
     * Only for automatic recordings that have started. It stores a point with zero speed,
     * accuracy, distance and elevation, and changes neither liveStats nor state. If the repository
     * then reports it as lastLocationEvent, the next fix measures its distance and elevation from
     * this point.
     */
    fun addFirstKnownLocation(created: Instant, geoPoint: GeoPoint) {
        if (!isStarted) return

        val isAutomaticRecording = recordSource == RecordingEventSource.ActivityRecognition
        if (!isAutomaticRecording) return

        val newSessionId = sessionId ?: return

        val firstLocation = LocationEvent(
            created = created,
            geoPoint = geoPoint,
            sessionId = newSessionId,
            speed = 0.0,
            accuracy = 0.0,
            accelerometer = emptyList(),
            distanceFromPrevious = 0.0,
            elevationFromPrevious = 0.0,
        )

        // Launched, so the function returns before the event is stored.
        scope.launch {
            currentSessionDataRepository.addLocationEvent(firstLocation)
        }
    }

    fun updateLocation(
        geoPoint: GeoPoint,
        speed: Double,
        accuracy: Double,
        createdEpochMilliSecond: Long?,
    ) = scope.launch {
        // Fixes arriving while paused or stopped are dropped.
        if (!isRunning) {
            println("Location update dropped because no session id is set")
            return@launch
        }

        val currentSessionId = sessionId ?: return@launch
        val previousGeoPoint = currentSessionDataRepository.lastLocationEvent?.geoPoint

        val locationEvent = LocationEvent(
            created = createdEpochMilliSecond?.let { Instant.fromEpochMilliseconds(epochMilliseconds = it) } ?: Clock.System.now(),
            geoPoint = geoPoint,
            sessionId = currentSessionId,
            speed = speed,
            accuracy = accuracy,
            accelerometer = accelerometerSensorService.popData(),
            distanceFromPrevious = previousGeoPoint?.distanceTo(geoPoint) ?: 0.0,
            elevationFromPrevious = geoPoint.altitude - (
                previousGeoPoint?.altitude ?: geoPoint.altitude
                ),
        )

        // Storing and stats share one runCatching, so a failure in either goes to the handler and
        // no new state is published.
        runCatching {
            currentSessionDataRepository.addLocationEvent(locationEvent)
            // The count is taken after this event is stored, so it includes it.
            liveStats.updateWithLocationEvent(
                locationEvent,
                currentSessionDataRepository.countLocationEventsForCurrentSession(currentSessionId),
                currentSessionDataRepository.getCurrent(currentSessionId, withLocationEvent = false)?.pauseIndices ?: emptyList(),
            )
        }
            .onSuccess {
                // Only a successful update publishes Running with a fresh liveStats copy and this
                // point, and notifies the feedback manager.
                _state.value = UserTraceRecordingState.Running(liveStats.copy(), geoPoint)
                userTraceRecordingFeedbackManager.onLocationUpdated(geoPoint, liveStats)
            }
            .onFailure { exception: Throwable -> exceptionHandler.handle(exception) }
    }

    /**
     * Runs on Dispatchers.IO. Any exception is passed to the handler and returned as a failed
     * Result, and an exception in saving means uploading does not run. With the defaults, no trace
     * is matched to a requested stop and a failed upload gives no feedback.
     */
    suspend fun saveAndUploadTraces(
        eventRecordingTypeName: String = "",
        endDateTime: Instant? = null,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            val lastSavedTraceId = saveTraces(endDateTime)
            uploadTraces(eventRecordingTypeName, lastSavedTraceId)
        }.onFailure { exception: Throwable ->
            exceptionHandler.handle(exception)
        }
    }

    /**
     * Example: a resume from a manual source during an automatic recording switches the type away
     * from ActivityRecognition.
     */
    private fun checkRecordingTypeSwitch(eventSource: RecordingEventSource) {
        val newRecordingType = eventSource.toRecordingType()
        if (newRecordingType != _currentRecordingTypeState.value) {
            switchRecordingType(newRecordingType)
        }
    }

    /**
     * Besides changing the type, it clears the session's end date time. That clearing is launched
     * and may finish after the type has changed.
     */
    fun switchRecordingType(recordingType: RecordingType) {
        if (!isStarted) return

        removeEndDateTimeForCurrentSession()
        _currentRecordingTypeState.value = recordingType
    }

    /**
     * Null while stopped; otherwise the trace built from the session so far, including its
     * location events.
     */
    suspend fun getCurrentTrace(): UserTrace? {
        val currentSessionId = sessionId ?: return null
        return currentSessionDataRepository.getCurrent(currentSessionId, withLocationEvent = true)?.toUserTrace()
    }

    /**
     * Finishes every stored session except the one still recording. It returns the local id of the
     * saved trace that matches the requested stop time, or null.
     */
    private suspend fun saveTraces(
        userRequestedStopTime: Instant?,
    ): String? {
        var userRequestedStopTraceId: String? = null
        var userRequestedStopTraceEnd: Instant? = null
        currentSessionDataRepository.getSessionIds()
            .forEach { sessionIdToSave ->
                if (sessionIdToSave == sessionId) return@forEach // never save ongoing session

                // Ends the session in the repository; a null result is treated below like an
                // invalid trace.
                val currentSessionData = currentSessionDataRepository.stopSession(sessionIdToSave)
                val trace = currentSessionData?.toUserTrace()
                // The difference is negative for any trace ending before the requested stop. With
                // a stop at 12:00:00.000, an end at .005 gives 5 and matches, and an end at .015
                // gives 15 and does not. Of the matching traces, saved or not, the one ending last
                // is the stopped one.
                if (
                    trace != null && userRequestedStopTime != null
                    && (trace.endDateTime - userRequestedStopTime).inWholeMilliseconds < 10L
                    && trace.endDateTime > (userRequestedStopTraceEnd ?: Instant.DISTANT_PAST)
                    ) {
                        // The id is reset because this newer match may still be rejected below. It
                        // is set again at the end of this iteration only if the trace is saved, so
                        // a rejected latest match leaves it null.
                        userRequestedStopTraceId = null
                        userRequestedStopTraceEnd = trace.endDateTime
                }

                // && binds tighter than ||, so a null trace is always skipped, and an invalid one
                // is skipped unless developer tools ask to upload all traces.
                if (trace == null || !trace.isValid() && !developerToolsRepository.uploadAllTraces()) {
                    return@forEach eventLogRepository.save(
                        EventLog.UserTraceRecording.NotSaved(
                            sessionIdToSave,
                            currentSessionData,
                            EventLog.UserTraceRecording.NotSaved.Reason.Invalid,
                        )
                    )
                }
                // With recording disabled in settings, a valid trace is logged as not saved
                // instead of stored.
                if (!userSettingsRepository.recordTracesEnabled()) {
                    return@forEach eventLogRepository.save(
                        EventLog.UserTraceRecording.NotSaved(
                            sessionIdToSave,
                            currentSessionData,
                            EventLog.UserTraceRecording.NotSaved.Reason.SaveDisabled
                        )
                    )
                }

                analyticsTracker.event(Event.TraceSaved(trace.recordSource.toUserTraceEventSource(), trace.distance))

                // geometryTimes are whole seconds since the trace start; for example, a start at
                // epoch second 1000 and a point at 1042 give 42.
                eventLogRepository.save(
                    UserTraceLog(
                        created = trace.startDateTime,
                        localId = trace.localId,
                        null,
                        encodedLineStringGeometry = GeometryEncoder.encode(trace.geometry),
                        geometryTimes = trace.dateTimes.map { it.epochSeconds - trace.startDateTime.epochSeconds }.toList(),
                        source = trace.recordSource.name,
                    )
                )
                // Device details are attached to the trace before it is stored.
                trace.osVersion = nativeUserDeviceInfoService.getOsVersion()
                trace.phoneModel = nativeUserDeviceInfoService.getPhoneModel()
                trace.appVersion = nativeUserDeviceInfoService.getAppVersion()
                trace.deviceInfo = nativeUserDeviceInfoService.getSensorsInfo()
                userTraceRepository.save(trace)

                userTraceRecordingFeedbackManager.onTraceSaved(trace)

                // Compares by end time, so only the trace chosen above as the stopped one gives
                // its id.
                if (trace.endDateTime == userRequestedStopTraceEnd) {
                    userRequestedStopTraceId = trace.localId
                }
            }

        return userRequestedStopTraceId
    }

    /**
     * Uploads what the repository holds, passing the stopped trace's id. A non-null backend id
     * counts as success and is reported with the current liveStats. A null id gives failure
     * feedback only when a record type name was given.
     */
    private suspend fun uploadTraces(
        recordType: String,
        userRequestedStopTraceId: String?,
    ) {
        val apiUserTraceId = userTraceRepository.uploadTraces(userRequestedStopTraceId)

        if (apiUserTraceId != null) {
            userTraceRecordingFeedbackManager.onTraceUploaded(
                Event.TraceUploaded(
                    backendId = apiUserTraceId,
                    recordSource = recordType,
                    distance = liveStats.distance.toLong(),
                    duration = liveStats.duration.toLong(),
                )
            )
        } else if (recordType.isNotEmpty()) {
            userTraceRecordingFeedbackManager.onTraceUploadFailed(liveStats)
        }
    }

    /**
     * Launched, so the end date time may still be present when this returns; without a session id
     * it does nothing.
     */
    fun removeEndDateTimeForCurrentSession() =
        scope.launch {
            sessionId?.let { currentSessionId ->
                currentSessionDataRepository.removeEndDateTime(currentSessionId)
            }
        }

    /**
     * Only stores the end time while the recording type is ActivityRecognition; otherwise, or
     * without a session id, the call does nothing.
     */
    fun addEndDateTimeForCurrentSession(endDateTime: Instant) =
        scope.launch {
            sessionId?.let { currentSessionId ->
                if (_currentRecordingTypeState.value == RecordingType.ActivityRecognition) {
                    currentSessionDataRepository.addEndDateTime(
                        inSessionId = currentSessionId,
                        instant = endDateTime,
                    )
                }
            }
        }

    /**
     * Forwards each fix to updateLocation, with speed converted to Double.
     */
    override fun onLocationUpdated(location: GeoLocation) {
        updateLocation(
            geoPoint = location.geoPoint,
            speed = location.speed.toDouble(),
            accuracy = location.accuracy,
            createdEpochMilliSecond = location.createdEpochMilliSecond,
        )
    }
}
