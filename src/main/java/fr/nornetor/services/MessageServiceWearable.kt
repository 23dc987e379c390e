/*
 * Bridges messages between the phone and a paired wearable through the Wearable message API.
 * Incoming messages reach onMessageReceived. Their path is matched against "/" plus a
 * WearableToAppEvents value, and each match drives the activity launch, the trace recording
 * service or the navigation manager. Each branch takes its dependencies from the Hilt singleton
 * component through the nested entry point. Replies go the other way through
 * AppToWearableEventDispatcher, a thread that sends one AppToWearableEvents path to every
 * connected node. Failures in each branch are passed to ExceptionsHandler rather than thrown out
 * of the service.
 */
package fr.nornetor.services

import android.content.Intent
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.UserPermissionsUtils
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.views.MainActivity_
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.nornetor.wear.utils.WearableToAppEvents
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import java.util.concurrent.ExecutionException

/**
 * Service handling the messages sent by the wearable to the phone
 */
class MessageServiceWearable : WearableListenerService() {
    /**
     * The service gets its dependencies through this entry point instead of field injection. Each
     * branch of onMessageReceived calls EntryPoints.get on the application context and uses only
     * the getters it needs, so the instances come from the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MessageServiceWearableEntryPoint {
        fun getNavigationManager(): NavigationManager
        fun getUserTraceLogger(): UserTraceLogger
        fun getUserTraceRecordingService(): UserTraceRecordingService
        fun getUserTraceRepository(): UserTraceRepository
    }

    /**
     * Manages the sending of events from the app to the wearable
     */
    inner class AppToWearableEventDispatcher(val eventType: AppToWearableEvents, var request: ByteArray?) :
        Thread() {
        /**
         * Runs on its own thread because Tasks.await blocks and throws if called on the main
         * thread. It lists the connected nodes, then sends the message to each node in turn,
         * waiting for each send before moving on.
         */
        override fun run() {
            val wearableListTask = Wearable.getNodeClient(applicationContext).connectedNodes
            // sendMessage needs a non-null payload, so a null request becomes an empty array.
            // Every dispatch started from this service passes null, so the watch receives only the
            // path.
            if (request == null) {
                request = ByteArray(0)
            }

            try {
                val nodes = Tasks.await(wearableListTask)
                // Example: with two connected nodes, the same "/" + eventType.name message is sent
                // twice, once per node id; with no nodes, nothing is sent and no error is raised.
                for (node in nodes) {
                    val messageTask =
                        Wearable.getMessageClient(applicationContext).sendMessage(
                            node.id, "/" + eventType.name,
                            request!!,
                        )
                    // A failure for one node is handled here, so the loop still reaches the
                    // remaining nodes.
                    try {
                        Tasks.await(messageTask)
                    } catch (e: ExecutionException) {
                        ExceptionsHandler.handle(e)
                    } catch (e: InterruptedException) {
                        ExceptionsHandler.handle(e)
                    }
                }
            } catch (e: Exception) {
                // Catches failures of the node listing itself, or anything else thrown, so the
                // thread ends without an uncaught exception.
                ExceptionsHandler.handle(e)
            }
        }
    }

    /**
     * Manages the reception of events on the app from the wearable
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        // A message whose path matches none of the branches below is dropped without any reply.
        val messagePath = messageEvent.path

        // The path is compared with "/" joined to the event's string form; the dispatcher builds
        // outgoing paths the same way from name.
        if (messagePath == "/" + WearableToAppEvents.LaunchAppOnWearable) {
            // Launch the app on the mobile phone
            val startIntent = Intent(this, MainActivity_::class.java)
            startIntent.action = Intent.ACTION_VIEW
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
            startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(startIntent)
        } else if (messagePath == "/" + WearableToAppEvents.LiveTrackerStart) {
            // Start the live tracker on the mobile phone
            val appContext = BaseApplication.getAppContext()
            // This lookup is outside the try, so a failure here is not passed to
            // ExceptionsHandler.
            val entryPoint = EntryPoints.get(appContext, MessageServiceWearableEntryPoint::class.java)
            val userTraceRecordingService = entryPoint.getUserTraceRecordingService()
            val userTraceRepository = entryPoint.getUserTraceRepository()
            try {
                // When the check reports a missing permission, the watch is sent
                // LiveTrackerStartError and recording is not touched. The return leaves
                // onMessageReceived entirely.
                if (UserPermissionsUtils.isMissingOptionalPermission(this, userTraceRepository)) {
                    AppToWearableEventDispatcher(AppToWearableEvents.LiveTrackerStartError, null).start()

                    return
                }

                // Test if user traces logging is enabled in the settings
                if (userTraceRepository.isEnabled) {
                    // Start the user trace logging
                    if (!userTraceRecordingService.isStarted) {
                        // The isStarted guard turns a repeated start request from the watch into a
                        // no-op instead of a second start.
                        userTraceRecordingService.start(RecordingEventSource.Manual.Watch)
                    }
                } else {
                    // When trace saving is disabled in settings, nothing is recorded and the watch
                    // is sent the reason.
                    AppToWearableEventDispatcher(AppToWearableEvents.LiveTrackerStartSaveTracesDisable, null).start()
                }
            } catch (e: Exception) {
                // Any exception from the permission check or the recording service goes to
                // ExceptionsHandler, and the method returns normally.
                ExceptionsHandler.handle(e)
            }
        } else if (messagePath == "/" + WearableToAppEvents.LiveTrackerStop) {
            // Stop the live tracker on the mobile phone
            val appContext = BaseApplication.getAppContext()
            val entryPoint = EntryPoints.get(appContext, MessageServiceWearableEntryPoint::class.java)
            val userTraceRecordingService = entryPoint.getUserTraceRecordingService()
            val userTraceLogger = entryPoint.getUserTraceLogger()
            val userTraceRepository = entryPoint.getUserTraceRepository()
            try {
                // Check if permissions required to work properly the app are missing
                if (UserPermissionsUtils.isMissingOptionalPermission(this, userTraceRepository)) {
                    AppToWearableEventDispatcher(AppToWearableEvents.LiveTrackerStartError, null).start()

                    return
                }

                // Stop the user trace logging
                if (userTraceRecordingService.isStarted) {
                    // The transition is logged only while a recording is running; the recording is
                    // then stopped with the watch as event source.
                    userTraceLogger.addActivityTransitionInfo("[LiveTracker] Stop manually from watch")
                    userTraceRecordingService.stop(RecordingEventSource.Manual.Watch)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        } else if (messagePath == "/" + WearableToAppEvents.LiveTrackerPause) {
            // Pause the live tracker on the mobile phone
            val appContext = BaseApplication.getAppContext()
            val entryPoint = EntryPoints.get(appContext, MessageServiceWearableEntryPoint::class.java)
            val userTraceRecordingService = entryPoint.getUserTraceRecordingService()
            val userTraceLogger = entryPoint.getUserTraceLogger()
            val userTraceRepository = entryPoint.getUserTraceRepository()
            try {
                // Check if permissions required to work properly the app are missing
                if (UserPermissionsUtils.isMissingOptionalPermission(this, userTraceRepository)) {
                    AppToWearableEventDispatcher(AppToWearableEvents.LiveTrackerStartError, null).start()

                    return
                }

                // Pause the user trace logging
                if (userTraceRecordingService.isStarted) {
                    userTraceLogger.addActivityTransitionInfo("[LiveTracker] Pause manually from watch")
                    userTraceRecordingService.pause(RecordingEventSource.Manual.Watch)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        } else if (messagePath == "/" + WearableToAppEvents.LiveTrackerResume) {
            // Resume the live tracker on the mobile phone
            val appContext = BaseApplication.getAppContext()
            val entryPoint = EntryPoints.get(appContext, MessageServiceWearableEntryPoint::class.java)
            val userTraceRecordingService = entryPoint.getUserTraceRecordingService()
            val userTraceLogger = entryPoint.getUserTraceLogger()
            try {
                // Resume the user trace logging
                if (userTraceRecordingService.isStarted) {
                    // Resume acts only when isStarted is true; a request while nothing is
                    // recording does nothing.
                    userTraceLogger.addActivityTransitionInfo("[LiveTracker] Resume manually from watch")
                    userTraceRecordingService.resume(RecordingEventSource.Manual.Watch)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        } else if (messagePath == "/" + WearableToAppEvents.NavigationPause) {
            // Pause the navigation on the mobile phone
            val appContext = BaseApplication.getAppContext()
            val entryPoint = EntryPoints.get(appContext, MessageServiceWearableEntryPoint::class.java)
            val navigationManager = entryPoint.getNavigationManager()
            val userTraceLogger = entryPoint.getUserTraceLogger()
            val userTraceRecordingService = entryPoint.getUserTraceRecordingService()
            try {
                // Navigation pause depends on navigationManager.isStarted, not on the recording
                // state. When it holds, navigation is paused first and then the trace recording is
                // paused with the watch as source.
                if (navigationManager.isStarted) {
                    // Pause the user trace logging
                    userTraceLogger.addActivityTransitionInfo("[Navigation] Pause manually from watch")
                    navigationManager.pauseNavigation()
                    userTraceRecordingService.pause(RecordingEventSource.Manual.Watch)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        } else if (messagePath == "/" + WearableToAppEvents.NavigationResume) {
            // Resume the navigation on the mobile phone
            val appContext = BaseApplication.getAppContext()
            val entryPoint = EntryPoints.get(appContext, MessageServiceWearableEntryPoint::class.java)
            val navigationManager = entryPoint.getNavigationManager()
            val userTraceLogger = entryPoint.getUserTraceLogger()
            val userTraceRecordingService = entryPoint.getUserTraceRecordingService()
            try {
                if (navigationManager.isStarted) {
                    // Resume the user trace logging
                    userTraceLogger.addActivityTransitionInfo("[Navigation] Resume manually from watch")
                    // This mirrors the pause branch: navigation resumes before the recording does.
                    navigationManager.resumeNavigation()
                    userTraceRecordingService.resume(RecordingEventSource.Manual.Watch)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        }
    }
}
