/*
 * Reacts to app lifecycle events by placing geofences and restarting activity recognition, each
 * callback launching its work in the given scope and returning that Job. On start, old geofences
 * are cleared, the home and work geofences are updated, and a LastAppStateChange geofence is
 * dropped at the current location when one is known. Termination and backgrounding drop the same
 * kind of geofence before restarting monitoring. Every callback ends with
 * startMonitoringWithDelay.
 */
package fr.telronex.nornetor.data.activityRecognition

import fr.telronex.nornetor.AppLifecycleListener
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.location.LocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

data class ActivityRecognitionAppLifecycleListener(
    val scope: CoroutineScope,
    private val eventLogRepository: EventLogRepository,
    private val userTraceRecordingService: UserTraceRecordingService,
    private val activityRecognitionService: ActivityRecognitionService,
    private val geofenceService: GeofenceService,
    private val locationService: LocationService,
    private val lastKnownLocationRepository: LastKnownLocationRepository,
) : AppLifecycleListener {

    override fun appStarted(): Job = scope.launch {
        geofenceService.clearOldGeofences()
        // Joining waits for the home and work update to finish before the last-state geofence is
        // added, so the two run one after the other.
        geofenceService.updateHomeWorkGeoFences().join()
        // With no current location, no geofence is added and monitoring still restarts.
        locationService.currentGeoLocation?.also {
            geofenceService.addGeofence(
                it.geoPoint,
                Geofence.Type.LastAppStateChange
            ).join()
        }
        // This runs only after the joined geofence jobs above have completed.
        activityRecognitionService.startMonitoringWithDelay()
    }

    override fun appTerminated(): Job = scope.launch {
        locationService.currentGeoLocation?.also {
            geofenceService.addGeofence(
                it.geoPoint,
                Geofence.Type.LastAppStateChange
            ).join()
        }
        activityRecognitionService.startMonitoringWithDelay()
    }


    /**
     * Coming to the foreground adds no geofence and only restarts monitoring.
     */
    override fun enterForeground(): Job = scope.launch {
        activityRecognitionService.startMonitoringWithDelay()
    }

    override fun enterBackground(): Job = scope.launch {

        locationService.currentGeoLocation?.also {
            geofenceService.addGeofence(
                it.geoPoint,
                Geofence.Type.LastAppStateChange
            ).join()
        }
        activityRecognitionService.startMonitoringWithDelay()
    }

}
