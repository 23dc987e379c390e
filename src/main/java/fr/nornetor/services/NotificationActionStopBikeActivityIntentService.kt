/*
 * Handles a notification's stop action in three steps: it logs the transition, cancels the live
 * statistics notification and stops the trace recording. Its dependencies are injected by Hilt.
 */
package fr.nornetor.services

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.Notifications
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import javax.inject.Inject

@AndroidEntryPoint
class NotificationActionStopBikeActivityIntentService :
    Hilt_NotificationActionStopBikeActivityIntentService("NotificationActionStopBikeActivityIntentService") {

    @Inject lateinit var userTraceLogger: UserTraceLogger
    @Inject lateinit var userTraceRecordingService: UserTraceRecordingService

    override fun onHandleIntent(intent: Intent?) {
        userTraceLogger.addActivityTransitionInfo("[LiveTracker] Stop manually from notification")

        Notifications.cancelCurrentLiveStat(context)

        // Unlike the watch path, stop is called here without an isStarted check and with InApp as
        // the source.
        userTraceRecordingService.stop(RecordingEventSource.Manual.InApp)
    }
}
