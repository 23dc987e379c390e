/*
 * Keeps native geofence monitoring in line with stored geofences and records each step as an event
 * log. Start requests go through a debounced timer. After the delay, the timer checks fine
 * location permission, logs the outcome, clears native monitoring and registers the repository's
 * geofences again. Adding geofences, one at a time or home and work from user places, restarts
 * monitoring only when the repository reports that a restart is needed. Enter and exit callbacks
 * log events, and an exit also stores the region's point as a last known location.
 */
package fr.telronex.nornetor.data.activityRecognition.services

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.activityRecognition.Geofence
import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation
import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository
import fr.telronex.nornetor.data.common.CommonExceptionHandler
import fr.telronex.nornetor.data.common.TimerService
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userPlace.repositories.NativeUserPlaceRepository
import fr.telronex.nornetor.permissions.Permission
import fr.telronex.nornetor.permissions.PermissionLevel
import fr.telronex.nornetor.permissions.PermissionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import java.util.NoSuchElementException

class GeofenceService(
    val scope: CoroutineScope,
    private val eventLogRepository: EventLogRepository,
    private val geofenceRepository: GeofenceRepository,
    private val nativeService: NativeGeofenceService,
    private val lastKnownLocationRepository: LastKnownLocationRepository,
    private val nativeUserPlaceRepository: NativeUserPlaceRepository,
    private val permissionService: PermissionService,
    private val exceptionHandler: CommonExceptionHandler,
    timerService: TimerService,
    startMonitoringDelayMilliseconds: Long = 1000,
) {

    /**
     * Radius given to every geofence this service builds.
     */
    private val geofenceRadius = 50L

    // Debounces start requests: each call to startMonitoring resets the delay
    private val startMonitoringDebouncer by lazy {
        // The timer is built on the first startMonitoring call, so the delay and timer service are
        // only used from then on.
        timerService.createWithDelayInMilliSeconds(startMonitoringDelayMilliseconds, false) {
            internalStartMonitoring()
        }
    }

    fun startMonitoring() {
        // Stopping before starting means a burst of calls within the delay ends in a single
        // internalStartMonitoring run, after the last call.
        startMonitoringDebouncer.stop()
        startMonitoringDebouncer.start()
    }

    fun internalStartMonitoring(): Job = scope.launch {
        val permission = Permission.FineLocation
        // Without fine location, only NotStarted is logged, with the permission marked mandatory,
        // and native monitoring is left as it was.
        if (permissionService.isMissingPermission(permission)) {
            eventLogRepository.save(EventLog.Geofence.NotStarted(mapOf(permission to PermissionLevel.Mandatory)))
            return@launch
        }
        eventLogRepository.save(EventLog.Geofence.Started())

        // Clearing first makes the native set match exactly what getForStartMonitoring returns,
        // with nothing left from an earlier run.
        nativeService.clearMonitoringNative()
        nativeService.startMonitoringNative(geofenceRepository.getForStartMonitoring())
    }

    suspend fun getMonitoredGeofences(): List<Geofence> {
        return geofenceRepository.getForStartMonitoring()
    }

    suspend fun clearOldGeofences() {
        geofenceRepository.clearOldGeofences()
    }

    /**
     * Returns the Job so restartMonitoring can wait for the clear to finish.
     */
    fun stopMonitoring() = scope.launch {
        eventLogRepository.save(EventLog.Geofence.Stopped())
        nativeService.clearMonitoringNative()
    }

    fun restartMonitoring() = scope.launch {
        eventLogRepository.save(EventLog.Geofence.Restarted())
        // Joining here stops this clear from running after the new registration; startMonitoring
        // is debounced, so re-registration itself happens after the delay.
        stopMonitoring().join()
        startMonitoring()
    }

    fun addGeofence(geoPoint: GeoPoint, type: Geofence.Type) = scope.launch {
        val geofence = Geofence(
            type = type,
            creationDate = Clock.System.now(),
            geoPoint = geoPoint,
            radius = geofenceRadius,
        )
        // The boolean from the repository decides whether native registration has to be redone.
        val needRestartMonitoring = geofenceRepository.addGeofence(geofence)
        if (needRestartMonitoring) {
            restartMonitoring().join()
        }
    }

    /**
     * Work is handled before home, and each result is ORed into one flag, so there is at most one
     * restart. For example, work true and home false still gives one restart.
     */
    suspend fun updateHomeWorkGeoFences() = scope.launch {
        var needRestartMonitoring = false
        nativeUserPlaceRepository.getWorkGeoPoint()?.let {
            val geofence = Geofence(
                type = Geofence.Type.Work,
                creationDate = Clock.System.now(),
                geoPoint = it,
                radius = geofenceRadius,
            )
            // addGeofence is the left operand, so it runs even when the flag is already true.
            needRestartMonitoring = geofenceRepository.addGeofence(geofence) || needRestartMonitoring
        }

        // A null home point skips that geofence, as for work above.
        nativeUserPlaceRepository.getHomeGeoPoint()?.let {
            val geofence = Geofence(
                type = Geofence.Type.Home,
                creationDate = Clock.System.now(),
                geoPoint = it,
                radius = geofenceRadius,
            )
            needRestartMonitoring = geofenceRepository.addGeofence(geofence) || needRestartMonitoring
        }

        if (needRestartMonitoring) {
            // The restart job is not joined, so this job can complete before the restart does.
            restartMonitoring()
        }
    }

    /**
     * Entering a geofence is only logged.
     */
    fun onEnterGeofence(geofenceId: String) = scope.launch {
        eventLogRepository.save(EventLog.Geofence.Enter(geofenceId))
    }

    fun onExitGeofence(geofenceId: String) = scope.launch {
        eventLogRepository.save(EventLog.Geofence.Exit(geofenceId))

        val geofenceRegion = Geofence.Region.hydrate(geofenceId)
        // When the id yields no region, the failure goes to the exception handler and no last
        // known location is stored.
        if (geofenceRegion == null) {
            exceptionHandler.handle(NoSuchElementException("Exited Geofence with unknown region id: $geofenceId"))
        } else {
            lastKnownLocationRepository.addLastKnownLocation(
                geoPoint = geofenceRegion.geoPoint,
                source = LastKnownLocation.Source.Geofence
            )
        }
    }
}
