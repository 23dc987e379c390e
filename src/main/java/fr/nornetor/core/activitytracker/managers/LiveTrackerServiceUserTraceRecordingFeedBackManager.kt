/*
 * Ties the phone-side recording lifecycle to the foreground LiveTrackerService, the app bus,
 * do-not-disturb handling and analytics. Starting a recording enters do-not-disturb for the
 * Recording source, starts the service and posts a status event. Stopping stops the service, posts
 * an event and leaves do-not-disturb. Each location update forwards the live stats to both the
 * service and bus subscribers. Pause, resume and save do nothing here.
 */
package fr.nornetor.core.activitytracker.managers

import android.content.Context

import androidx.core.content.ContextCompat

import fr.nornetor.core.activitytracker.events.LiveTrackerStatsUpdatedEvent
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.userInterruption.NativeUserInterruptionService
import fr.nornetor.core.utils.Notifications
import fr.nornetor.injects.bus.AppBus
import fr.nornetor.services.LiveTrackerService
import fr.nornetor.services.LiveTrackerService_
import fr.nornetor.views.events.UserTraceRecordingStatusEvent
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.data.userInterruption.services.DoNotDisturbSource
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService
import fr.telronex.nornetor.data.userTraceRecording.LiveStats
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers.UserTraceRecordingFeedbackManager

class LiveTrackerServiceUserTraceRecordingFeedBackManager(

    val context: Context,
    val bus: AppBus,
    val geoLocationManager: GeoLocationManager,

    var analyticsTracker: AnalyticsTracker) : UserTraceRecordingFeedbackManager {

    override fun isEnabled(): Boolean = true

    override fun onTraceSaved(userTrace: UserTrace) {

    }

    /**
     * This is created once per manager from the constructor's context, so the enter and exit calls
     * for the Recording source go through the same instance.
     */
    private val userInterruptionService = UserInterruptionService(NativeUserInterruptionService(context))

    override fun onRecordingStarted() {
        userInterruptionService.enterDoNotDisturbMode(DoNotDisturbSource.Recording)
        val serviceIntent = LiveTrackerService_.intent(context.applicationContext)
            .extra("extra_origin", "extra_origin_manager").get()
        // ContextCompat chooses startForegroundService or startService based on the platform
        // level, and the extra tells the service that this manager started it.
        ContextCompat.startForegroundService(context, serviceIntent)
        bus.post(UserTraceRecordingStatusEvent(true))
    }

    override fun onRecordingPaused() {

    }

    override fun onRecordingResumed() {

    }

    override fun onRecordingStopped(){
        // The service is stopped before do-not-disturb is lifted, so interruptions stay suppressed
        // until tracking has ended.
        LiveTrackerService.stop(context)
        bus.post(UserTraceRecordingStatusEvent(true))
        userInterruptionService.exitDoNotDisturbMode(DoNotDisturbSource.Recording)
    }

    override fun onLocationUpdated(position: GeoPoint, currentLiveStats: LiveStats) {
        LiveTrackerService.onUpdated(currentLiveStats)
        bus.post(LiveTrackerStatsUpdatedEvent(currentLiveStats))
    }

    override fun onTraceUploadFailed(liveStats: LiveStats) {
        Notifications.displayRecordingUploadFailed(context, liveStats)
    }

    override fun onTraceUploaded(event: Event) {
        analyticsTracker.event(event)
    }

}
