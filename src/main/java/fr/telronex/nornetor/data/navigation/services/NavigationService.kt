/*
 * Connects a navigation engine to trace recording, location fixes, a feedback bus and event logs,
 * and publishes navigation state through StateFlows. start registers this object with the manager
 * and the location service, starts recording, then starts the engine. It then collects the
 * recording state, so pauses, resumes and stops of the recording drive the engine; stop, pause and
 * resume here only act on the recording service. Engine callbacks update the flows, append snapped
 * points to completedGeometry, forward events to the feedback bus and log them;
 * onNavigationStopped unregisters everything. When off track, the code first tries to continue to
 * the next section or itinerary, and only then requests a recalculation, which
 * recalculateNavigation throttles.
 */
package fr.telronex.nornetor.data.navigation.services

import fr.nornetor.core.engine.GeoLocation
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.extensions.distanceTo
import fr.nornetor.core.navigation.NavigationLifecycleListener
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.core.navigation.NavigationProgressListener
import fr.nornetor.core.navigation.NavigationRecalculateListener
import fr.nornetor.core.navigation.RecalculationBehavior
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.navigation.feedbackmanagers.NavigationFeedBackManagerBus
import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.UserTraceRecordingState
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.location.LocationServiceCallback
import fr.telronex.nornetor.speecher.CommonSpeecher
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class NavigationService(
    val scope: CoroutineScope,
    private val navigationManager: NavigationManager,
    private val userTraceRecordingService: UserTraceRecordingService,
    private val locationService: LocationService,
    private val navigationFeedBackManagerBus: NavigationFeedBackManagerBus,
    private val logRepository: EventLogRepository,
    private val speecher: CommonSpeecher,
    private val userSettingsRepository: UserSettingsRepository,
) : NavigationLifecycleListener, NavigationProgressListener, NavigationRecalculateListener, LocationServiceCallback {
    /**
     * Points snapped by the engine during the current run. It is null until the first
     * onNavigationStarted, which resets it to an empty list; onNavigationProgressChanged appends
     * to it.
     */
    var completedGeometry: MutableList<GeoPoint>? = null

    /**
     * Callbacks set this to Paused, Stopped, Running.OnTrack or Running.OffTrack. It goes back to
     * Idle only through setNavigationStateToIdle.
     */
    val _state = MutableStateFlow<NavigationLifecycleState>(NavigationLifecycleState.Idle)
    val state = _state.asStateFlow()

    /**
     * True from onNavigationStartRecalculating until the success or fail callback.
     * recalculateNavigation reads it to refuse overlapping requests.
     */
    val _isRecalculating = MutableStateFlow(false)
    val isRecalculating = _isRecalculating.asStateFlow()

    /**
     * Non-null only while an intermediate section end is waiting for the user and the manager
     * allows continuing. onNavigationContinueOnNextSection clears it.
     */
    val _isOnEndSection = MutableStateFlow<NavigationEndSectionState?>(null)
    val isOnEndSection = _isOnEndSection.asStateFlow()

    /**
     * Same pattern as the section flag, for itinerary ends. onNavigationContinueOnNextItinerary
     * clears it.
     */
    val _isOnEndItinerary = MutableStateFlow<NavigationEndItineraryState?>(null)
    val isOnEndItinerary = _isOnEndItinerary.asStateFlow()

    val _currentItineraryState = MutableStateFlow(ItinerariesState())
    val currentItineraryState = _currentItineraryState.asStateFlow()

    /**
     * Kept for the Stopped and OffTrack states. It is cleared at start, on stop and after a
     * successful recalculation.
     */
    var lastProgress: NavigationProgress? = null
    /**
     * Set only by onNavigationReachedArrival and reset by start. Its value is reported in the
     * Stopped state and its log.
     */
    var hasReachedArrival = false
    /**
     * Throttle input for recalculateNavigation. It is stamped on both recalculation success and
     * failure.
     */
    var lastRecalculDate: Instant? = null
    var lastRecalculLocation: GeoLocation? = null

    fun start(itineraries: List<Itinerary>) = scope.launchCatching {
        // An empty list only logs NotStarted and returns before any listener is registered, so no
        // callback of this class will fire.
        if (itineraries.isEmpty()) {
            logRepository.save(
                EventLog.Navigation.NotStarted(
                    reason = EventLog.Navigation.NotStarted.Reason.EmptyItineraries,
                ),
            )
            return@launchCatching
        }

        // Per-run flags are reset before the listeners are attached, so this run's callbacks never
        // see values from an earlier run.
        lastProgress = null
        hasReachedArrival = false
        navigationManager.lifecycleListeners.add(this@NavigationService)
        navigationManager.recalculateListeners.add(this@NavigationService)
        navigationManager.progressListeners.add(this@NavigationService)
        locationService.addCallback(this@NavigationService)

        // join waits for the recording start job to finish before the engine is started.
        userTraceRecordingService
            .start(
                source = RecordingEventSource.Navigation(
                    itineraryId = itineraries.first().id,
                ),
            )
            .join()

        // The first itinerary is navigated first. The whole list is passed so the engine can move
        // on to the following ones.
        navigationManager.startNavigation(itineraries, itineraries.first())

        // Force app navigation state to match with the recording state.
        userTraceRecordingService.state
            .transformWhile { value ->
                emit(value)
                // transformWhile emits each value and then stops after emitting Stopped. The
                // Stopped case is still handled below, and then the collection and this coroutine
                // end.
                value !is UserTraceRecordingState.Stopped
            }
            .collect { value ->
                when (value) {
                    is UserTraceRecordingState.Paused -> {
                        // The guards make repeated or initial emissions of the same recording
                        // state harmless to the engine.
                        if (navigationManager.isRunning) {
                            navigationManager.pauseNavigation()
                        }
                    }

                    is UserTraceRecordingState.Running -> {
                        if (!navigationManager.isRunning) {
                            navigationManager.resumeNavigation()
                        }
                    }

                    is UserTraceRecordingState.Stopped -> {
                        // isStarted is used rather than isRunning because a paused navigation is
                        // started but not running, and it must still be stopped.
                        if (navigationManager.isStarted) {
                            navigationManager.stopNavigation()
                        }
                    }
                }
            }
    }

    /**
     * The engine is stopped indirectly, when the collector in start sees Stopped. An empty id is
     * used when there is no current itinerary.
     */
    fun stop() = userTraceRecordingService.stop(
        source = RecordingEventSource.Navigation(
            itineraryId = navigationManager.currentItinerary?.id.orEmpty(),
        ),
    )

    fun pause() = userTraceRecordingService.pause(
        source = RecordingEventSource.Navigation(
            itineraryId = navigationManager.currentItinerary?.id.orEmpty(),
        ),
    )

    fun resume() = userTraceRecordingService.resume(
        source = RecordingEventSource.Navigation(
            itineraryId = navigationManager.currentItinerary?.id.orEmpty(),
        ),
    )

    /**
     * Lets callers return the flow to Idle after handling a Stopped or Paused state.
     */
    fun setNavigationStateToIdle() {
        _state.value = NavigationLifecycleState.Idle
    }

    fun continueOnNextSection() {
        navigationManager.continueOnNextSection()
    }

    fun continueOnNextItinerary() {
        navigationManager.continueOnNextItinerary()
    }

    override fun onNavigationStarted(
        itinerary: Itinerary,
        section: ItinerarySection,
    ) {
        scope.launchCatching {
            // The callback runs in a coroutine, so navigation is checked to still be started when
            // the coroutine executes.
            if (navigationManager.isStarted) {
                // When the user is more than 30 m away from the itinerary, start from its first point instead.
                val istLocation = locationService.currentGeoLocation ?: GeoLocation(
                    geoPoint = itinerary.departure.toGeoPoint(),
                )
                // Example: a fix 25 m from the itinerary is kept, while one 45 m away is replaced
                // by the first geometry point. Without any fix, the departure goes through the
                // same test.
                val firstGeo = istLocation.takeIf { geoLoc ->
                    itinerary.distanceTo(geoLoc.geoPoint) <= 30.0
                } ?: GeoLocation(geoPoint = itinerary.geometry.first())

                completedGeometry = mutableListOf()

                // Feeds the chosen start to the engine; onLocationUpdated forwards it only while
                // the manager is running.
                onLocationUpdated(firstGeo)

                _currentItineraryState.value = ItinerariesState(
                    currentItinerary = navigationManager.currentItinerary,
                    completedGeometry = completedGeometry,
                    itineraries = navigationManager.itineraries.toImmutableList(),
                )

                navigationFeedBackManagerBus.onNavigationStarted(
                    itinerary = itinerary,
                    section = section,
                )

                logRepository.save(
                    EventLog.Navigation.Started(
                        itineraryIds = navigationManager.itineraries.map { it.id },
                    ),
                )
            }
        }
    }

    override fun onNavigationResumed() {
        scope.launchCatching {
            // Pushes the latest fix at once on resume, rather than waiting for the next location
            // callback.
            locationService.currentGeoLocation?.let(::onLocationUpdated)
            navigationFeedBackManagerBus.onNavigationResumed()

            logRepository.save(EventLog.Navigation.Resumed())
        }
    }

    override fun onNavigationPaused() {
        scope.launchCatching {
            // Paused is published only when the engine has a progress; otherwise _state keeps its
            // previous value. isAutomatic is false unless the recording itself is Paused.
            navigationManager.currentProgress?.let { progress ->
                val isAutomatic =
                    (userTraceRecordingService.state.value as? UserTraceRecordingState.Paused)?.isAutomatic
                        ?: false
                _state.value = NavigationLifecycleState.Paused(
                    navigationProgress = progress,
                    isAutomatic = isAutomatic,
                )
            }
            navigationFeedBackManagerBus.onNavigationPaused()

            logRepository.save(EventLog.Navigation.Paused())
        }
    }

    override fun onNavigationStopped() {
        scope.launchCatching {
            // Removed first, so no further fixes reach the engine during teardown.
            locationService.removeCallback(this@NavigationService)

            val recordingState = userTraceRecordingService.state.value
            // The trace from the Stopped recording state is preferred; otherwise the current trace
            // is fetched from the service.
            val userTrace = if (recordingState is UserTraceRecordingState.Stopped) {
                recordingState.userTrace
            } else {
                userTraceRecordingService.getCurrentTrace()
            }

            // Built before lastProgress is cleared below; reversing the order would publish a null
            // progress.
            _state.value = NavigationLifecycleState.Stopped(
                navigationProgress = lastProgress,
                hasReachedArrival = hasReachedArrival,
                liveStats = userTraceRecordingService.liveStats,
                liveUserTrace = userTrace,
            )

            navigationFeedBackManagerBus.onNavigationStopped()

            lastProgress = null
            // Listeners are detached here and re-attached by start, so each run registers once.
            navigationManager.lifecycleListeners.remove(this@NavigationService)
            navigationManager.recalculateListeners.remove(this@NavigationService)
            navigationManager.progressListeners.remove(this@NavigationService)

            logRepository.save(EventLog.Navigation.Stopped(hasReachedArrival = hasReachedArrival))
        }
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection,
    ) {
        // The prompt appears only if continuing is allowed, but the feedback bus is notified
        // either way.
        if (navigationManager.canContinueOnNextSection()) {
            _isOnEndSection.value = NavigationEndSectionState(
                currentSection = currentSection,
                nextSection = nextSection,
            )
        }

        navigationFeedBackManagerBus.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection)
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary,
    ) {
        if (navigationManager.canContinueOnNextItinerary()) {
            _isOnEndItinerary.value = NavigationEndItineraryState(
                currentItinerary = currentItinerary,
                nextItinerary = nextItinerary,
            )
        }
        navigationFeedBackManagerBus.onNavigationReachedEndOfIntermediateItinerary(
            currentItinerary,
            nextItinerary,
        )
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        navigationFeedBackManagerBus.onNavigationReachedIntermediateWaypoint(waypoint)
    }

    override fun onNavigationReachedArrival(
        currentItinerary: Itinerary,
        currentSection: ItinerarySection,
    ) {
        // The flag is set before stop, so the Stopped state and log report arrival. stop ends
        // recording, and the engine stops via the collector in start.
        hasReachedArrival = true
        stop()
        navigationFeedBackManagerBus.onNavigationReachedArrival(currentItinerary, currentSection)
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        _isOnEndSection.value = null
        navigationFeedBackManagerBus.onNavigationContinueOnNextSection(section)
    }

    override fun onNavigationContinueOnNextItinerary(
        itinerary: Itinerary,
    ) {
        scope.launchCatching {
            _isOnEndItinerary.value = null
            navigationFeedBackManagerBus.onNavigationContinueOnNextItinerary(itinerary)

            _currentItineraryState.value = ItinerariesState(
                currentItinerary = itinerary,
                completedGeometry = completedGeometry,
                itineraries = navigationManager.itineraries.toImmutableList(),
            )

            logRepository.save(
                EventLog.Navigation.ContinueOnNextItinerary(nextItineraryId = itinerary.id),
            )
        }
    }

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        // Every progress update publishes OnTrack, replacing any earlier OffTrack or Paused state.
        _state.value = NavigationLifecycleState.Running.OnTrack(
            navigationProgress = navigationProgress,
            currentItinerary = navigationManager.currentItinerary,
        )

        // Does nothing before the first start, while the list is still null.
        completedGeometry?.add(navigationProgress.snappedLocation)

        lastProgress = navigationProgress
        navigationFeedBackManagerBus.onNavigationProgressChanged(navigationProgress)
    }

    override fun onNavigationOffTrack() {
        scope.launchCatching {
            // When not running, for example while paused, only the bus is told; nothing is logged,
            // continued or recalculated.
            if (!navigationManager.isRunning) {
                navigationFeedBackManagerBus.onNavigationOffTrack()
                return@launchCatching
            }

            logRepository.save(EventLog.Navigation.OffTrack(locationService.currentGeoLocation?.geoPoint))

            // Continuing to the next section, then to the next itinerary, is tried before
            // declaring OffTrack. Only when both are unavailable is a throttled, non-forced
            // recalculation requested.
            if (navigationManager.canContinueOnNextSection()) {
                navigationManager.continueOnNextSection()
            } else if (navigationManager.canContinueOnNextItinerary()) {
                navigationManager.continueOnNextItinerary()
            } else {
                _state.value = NavigationLifecycleState.Running.OffTrack(
                    locationService.currentGeoLocation?.geoPoint,
                    lastProgress,
                    currentItineraryState.value.currentItinerary,
                )
                recalculateNavigation(false)
                navigationFeedBackManagerBus.onNavigationOffTrack()
            }
        }
    }

    override fun onNavigationStartRecalculating() {
        // Set synchronously, unlike the success path, so recalculateNavigation sees the flag
        // immediately.
        _isRecalculating.value = true
        navigationFeedBackManagerBus.onNavigationStartRecalculating()
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        scope.launchCatching {
            _isRecalculating.value = false
            // Time and place of this success feed the throttle checks in recalculateNavigation.
            lastRecalculDate = Clock.System.now()
            lastRecalculLocation = locationService.currentGeoLocation

            navigationFeedBackManagerBus.onNavigationRecalculationSuccess(itinerary)

            lastProgress = null
            _currentItineraryState.value = ItinerariesState(
                currentItinerary = itinerary,
                completedGeometry = completedGeometry,
                itineraries = navigationManager.itineraries.toImmutableList(),
            )

            logRepository.save(
                logEvent = EventLog.Navigation.RecalculationSuccess(
                    itineraryIds = navigationManager.itineraries.map(Itinerary::id),
                    userSpeedKmh = navigationManager.currentProgress?.speed,
                    userBearing = locationService.currentGeoLocation?.bearing,
                    lastKnownLocation = locationService.currentGeoLocation?.geoPoint,
                    recalculationBehavior = navigationManager.currentItinerary?.recalculationBehavior,
                ),
            )

            // Pushes a fix so the engine computes progress on the new itinerary. The departure is
            // used if there is no fix.
            onLocationUpdated(
                locationService.currentGeoLocation ?: GeoLocation(itinerary.departure.toGeoPoint()),
            )
        }
    }

    override fun onNavigationRecalculationFail() {
        _isRecalculating.value = false
        // The failure is timestamped, so a further non-forced request within 10 seconds is refused
        // as too recent.
        lastRecalculDate = Clock.System.now()

        navigationFeedBackManagerBus.onNavigationRecalculationFail()
    }

    /**
     * runCatching discards any exception from the engine, so one bad fix does not reach
     * LocationService.
     */
    override fun onLocationUpdated(location: GeoLocation) {
        runCatching {
            if (navigationManager.isRunning) {
                navigationManager.updateLocation(location)
            }
        }
    }

    /**
     * Does nothing if recalculation is disabled in settings. force skips every throttle check
     * below, but a current fix is still needed. Example: a last recalculation 4 s ago is refused;
     * one 12 s ago clears lastRecalculLocation and continues.
     */
    suspend fun recalculateNavigation(force: Boolean) {
        if (!userSettingsRepository.navigationRecalculEnabled()) return
        locationService.currentGeoLocation?.let { location ->
            if (!force) {
                lastRecalculDate?.let { lastRecalc ->
                    if (Clock.System.now() - lastRecalc > 10.seconds) {
                        lastRecalculLocation = null
                    } else {
                        logRepository.save(
                            EventLog.Navigation.RecalculationFail(
                                reason = EventLog.Navigation.RecalculationFail.Reason.LastRecalculationTooRecent,
                            ),
                        )
                        return
                    }
                }

                lastRecalculLocation?.let { lastRecalcLoc ->
                    if (lastRecalcLoc.geoPoint.distanceTo(location.geoPoint) <= 10.0) {
                        logRepository.save(
                            EventLog.Navigation.RecalculationFail(
                                reason = EventLog.Navigation.RecalculationFail.Reason.LastRecalculationTooRecent,
                            ),
                        )
                        return
                    }
                }

                // Both this class's flag and the engine's own flag are checked.
                if (isRecalculating.value || navigationManager.isRecalculating) {
                    logRepository.save(
                        EventLog.Navigation.RecalculationFail(
                            reason = EventLog.Navigation.RecalculationFail.Reason.OtherRecalculateInProgress,
                        ),
                    )
                    return
                }

                // Refuses only when accuracy is above 20.0 and the current progress is under 10 s
                // old. Accuracy 35 with a 3 s old progress is refused; the same accuracy with a 15
                // s old progress goes ahead. With no progress, this check is skipped.
                navigationManager.currentProgress?.let { progress ->
                    if (location.accuracy > 20.0) {
                        if (Clock.System.now() - progress.created < 10.seconds) {
                            logRepository.save(
                                EventLog.Navigation.RecalculationFail(
                                    reason = EventLog.Navigation.RecalculationFail.Reason.BadAccuracy,
                                ),
                            )
                            return
                        }
                    }
                }
            }
            // With no current itinerary nothing is requested, and no failure is logged.
            currentItineraryState.value.currentItinerary?.let { currentItinerary ->
                val alternatives = when (currentItinerary.recalculationBehavior) {
                    RecalculationBehavior.None -> null
                    RecalculationBehavior.InsertBeforeCurrentItinerary -> currentItinerary.geometry
                    RecalculationBehavior.ReplaceCurrentItinerary -> navigationManager.currentProgress?.nextItinerary?.geometry
                }

                navigationManager.recalculate(
                    location = Waypoint(
                        latitude = location.geoPoint.latitude,
                        longitude = location.geoPoint.longitude,
                    ),
                    geometry = alternatives,
                    behavior = currentItinerary.recalculationBehavior,
                )
            }
            // Makes the outer let non-null, so the UnknownLocation log runs only when there is no
            // current fix.
            Unit
        } ?: logRepository.save(
            EventLog.Navigation.RecalculationFail(
                reason = EventLog.Navigation.RecalculationFail.Reason.UnknownLocation,
            ),
        )
    }

    /**
     * Muting is delegated to the speecher; navigation state is not touched.
     */
    fun setNavigationSpeecherMute(mute: Boolean) {
        speecher.setMute(mute)
    }

    fun isNavigationSpeecherMuted(): Boolean = speecher.isMuted()
}
