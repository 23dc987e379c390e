/*
 * Handles geofence broadcasts from Google Play services. It holds a partial wake lock, fetches its
 * services from the Hilt singleton graph through an entry point, then decodes the GeofencingEvent
 * and passes each transition to GeofenceService. Errors in the event go to the native geofence
 * service's event log, and an exit may also request the current activity. Failures go to
 * ExceptionsHandler instead of being thrown, and the finally block releases the lock on every path
 * after it is acquired.
 */
package fr.nornetor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService
import fr.nornetor.core.activitytracker.managers.AndroidNativeGeoFenceService
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.base.BaseApplication
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService

open class GeofenceReceiver : BroadcastReceiver() {

  /**
   * The receiver is not Hilt-injected, so singleton services are fetched on demand; each getter
   * fills one lateinit field below.
   */
  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface GeofenceReceiverEntryPoint {
    fun getUserTraceRecordingService(): UserTraceRecordingService
    fun getGeofenceService(): GeofenceService
    fun getAndroidNativeGeofenceService(): AndroidNativeGeoFenceService
    fun getAndroidNativeActivityRecognitionService(): AndroidNativeActivityRecognitionService
    fun getActivityRecognitionService(): ActivityRecognitionService
  }

  /**
   * Assigned again on every onReceive; reading one before the entry-point lookup succeeds throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var userTraceRecordingService: UserTraceRecordingService
  private lateinit var geofenceService: GeofenceService
  private lateinit var androidNativeGeoFenceService: AndroidNativeGeoFenceService
  private lateinit var androidNativeActivityRecognitionService: AndroidNativeActivityRecognitionService
  private lateinit var activityRecognitionService: ActivityRecognitionService

  override fun onReceive(context: Context, intent: Intent) {
    try {
      val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
      // Keeps the CPU running until handling finishes; it has no timeout and depends on the
      // finally block to be released.
      val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "${GeofenceReceiver::class.java.name}WakeLock")
      wakeLock.acquire()
      try {
        // Initialize dependencies
        try {
          // If lookup fails, the early return still passes through the finally block that releases
          // the lock.
          val hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), GeofenceReceiverEntryPoint::class.java)
          userTraceRecordingService = hiltEntryPoint.getUserTraceRecordingService()
          geofenceService = hiltEntryPoint.getGeofenceService()
          androidNativeGeoFenceService = hiltEntryPoint.getAndroidNativeGeofenceService()
          androidNativeActivityRecognitionService = hiltEntryPoint.getAndroidNativeActivityRecognitionService()
          activityRecognitionService = hiltEntryPoint.getActivityRecognitionService()
        } catch (e: Exception) {
          ExceptionsHandler.handle(e)
          return
        }
        try {
          // A null event means the intent carries no geofencing data.
          val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
          if (geofencingEvent.hasError()) {
            val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
            androidNativeGeoFenceService.logEvent(EventLog.Geofence.Error("", errorMessage))
          } else {
            when (geofencingEvent.geofenceTransition) {
              // Each triggering geofence is reported by its request id, and a null list does
              // nothing; dwell and any other transition reach the empty else branch.
              Geofence.GEOFENCE_TRANSITION_ENTER -> geofencingEvent.triggeringGeofences?.forEach { geofenceService.onEnterGeofence(it.requestId) }
              Geofence.GEOFENCE_TRANSITION_EXIT -> {
                geofencingEvent.triggeringGeofences?.forEach { geofenceService.onExitGeofence(it.requestId) }
                // An exit requests a fresh most-probable activity only while activity recognition
                // is already running.
                if (activityRecognitionService.isRunning) {
                  androidNativeActivityRecognitionService.requestMostProbableCurrentActivity()
                }
              }
              else -> { }
            }
          }
        } catch (e: Exception) {
          ExceptionsHandler.handle(e)
        }
      } finally {
        // Calling release on a lock that is not held throws, so the state is checked first.
        if (wakeLock.isHeld) {
          wakeLock.release()
        }
      }
    } catch (e: Exception) {
      // Catches failures in getting the power service or creating and acquiring the lock, which
      // the inner handlers do not cover.
      ExceptionsHandler.handle(e)
    }
  }
}
