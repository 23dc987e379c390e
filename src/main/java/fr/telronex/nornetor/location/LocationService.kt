/*
 * Front door for location fixes: it starts native tracking modes after logging an event, and
 * funnels both native and fake fixes through onLocationUpdated. That path records
 * lastKnownLocation, drops fixes older than five minutes, drops real fixes while faking, logs the
 * rest and passes them to every registered callback. It owns a FakeLocationService wired back to
 * itself as listener, so simulated ticks follow the same path as native ones.
 */
package fr.telronex.nornetor.location

import fr.nornetor.core.engine.GeoLocation
import fr.telronex.nornetor.data.common.TimerService
import fr.telronex.nornetor.data.eventLogs.EventLog.Location.StartTrackingForBackgroundActivityRecognition
import fr.telronex.nornetor.data.eventLogs.EventLog.Location.StartTrackingForUserTraceRecording
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class LocationService(val scope: CoroutineScope, private val nativeLocationService: NativeLocationService, private val eventLogRepository: EventLogRepository, private val timer: TimerService):
    FakeLocationListener {

    /**
     * Set before any filtering, so it may hold a stale fix or a real one ignored during faking.
     */
    var lastKnownLocation: GeoLocation? = null
        private set

    /**
     * Invoked in insertion order; the same callback added twice is called twice.
     */
    private var callbacks: ArrayList<LocationServiceCallback> = arrayListOf()

    val fakeLocationService = FakeLocationService(scope, this, timer)
    
    suspend fun startTrackingForUserTraceRecording() {
        eventLogRepository.save(StartTrackingForUserTraceRecording())
        nativeLocationService.startTrackingForUserTraceRecordingNative()
    }

    suspend fun startTrackingForBackgroundActivityRecognition() {
        eventLogRepository.save(StartTrackingForBackgroundActivityRecognition())
        nativeLocationService.startTrackingForBackgroundActivityRecognitionNative()
    }

    /**
     * Runs as a coroutine in scope; the returned Job lets callers wait for it.
     */
    fun onLocationUpdated(location: GeoLocation): Job = scope.launch {
        lastKnownLocation = location
        // A fix without a timestamp skips the age check; one created six minutes ago is logged as
        // ignored and not forwarded.
        location.createdEpochMilliSecond?.toLong()?.let {
            if (Clock.System.now() - Instant.fromEpochMilliseconds(it) >= 5.minutes) {
                eventLogRepository.onOldLocationIgnored(
                    loggedAt = Clock.System.now(),
                    createdEpochMilliSecond = it,
                    geoPoint = location.geoPoint
                )
                return@launch
            }
        }

        // While faking, only fake fixes reach the callbacks.
        if (isFakingLocations() && !location.isFake) return@launch

        // Every forwarded fix is logged with forBackgroundActivityRecognition set to true.
        eventLogRepository.onLocationUpdated(
            loggedAt = Clock.System.now(),
            createdEpochMilliSecond =  location.createdEpochMilliSecond,
            forBackgroundActivityRecognition = true
        )

        callbacks.forEach {
            it.onLocationUpdated(location)
        }
    }

    /**
     * Read from the native service on every access; it becomes the fake start point.
     */
    val currentGeoLocation: GeoLocation? get() = nativeLocationService.getCurrentGeoLocation()

    fun addCallback(callback: LocationServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: LocationServiceCallback) {
        callbacks.remove(callback)
    }

    fun startFakingLocations() {
        // If no native fix is available, faking starts with no position until one is forced.
        fakeLocationService.startFakingLocations(startLocation = currentGeoLocation)
    }

    fun stopFakingLocations() {
        fakeLocationService.stopFakingLocations()
    }

    fun isFakingLocations(): Boolean = fakeLocationService.isFaking

    override fun onFakeLocationUpdated(location: GeoLocation)  {
        onLocationUpdated(location)
    }
}
