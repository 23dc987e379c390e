/*
 * Handles the widget's tap broadcast by toggling recording. If a recording is running, it is
 * logged and stopped. If none is running, one is started when the repository reports it is
 * enabled. Otherwise the app's launcher activity is opened with a custom URI as its data. On every
 * broadcast the collaborators are fetched from the Hilt singleton component through an entry
 * point. The decision then runs inside a single try block, and every exception it throws goes to
 * ExceptionsHandler.
 */
package fr.nornetor.widgets

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.usertraces.repositories.UserTraceRepository
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.injects.base.BaseReceiver
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService

class LiveTrackerClickListenerBroadcastReceiver: BaseReceiver() {

    // DI
    lateinit var userTraceRecordingService: UserTraceRecordingService
    lateinit var userTraceLogger: UserTraceLogger
    lateinit var userTraceRepository: UserTraceRepository

    /**
     * The three singletons are fetched through this entry point rather than injected, so the
     * lateinit fields stay unset until onReceive assigns them. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LiveTrackerClickListenerBroadcastReceiverEntryPoint {
        fun getUserTraceRecordingService(): UserTraceRecordingService
        fun getUserTraceLogger(): UserTraceLogger
        fun getUserTraceRepository(): UserTraceRepository
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // DI
        val entryPoint = EntryPoints.get(BaseApplication.getAppContext(), LiveTrackerClickListenerBroadcastReceiverEntryPoint::class.java)
        userTraceRecordingService = entryPoint.getUserTraceRecordingService()
        userTraceLogger = entryPoint.getUserTraceLogger()
        userTraceRepository   = entryPoint.getUserTraceRepository()

        try {
            if (userTraceRecordingService.isStarted) {
                userTraceLogger.addActivityTransitionInfo("[LiveTracker] Stop manually from widget")
                userTraceRecordingService.stop(RecordingEventSource.Manual.Widget)
            } else {
                if (userTraceRepository.isEnabled()) {
                    userTraceRecordingService.start(RecordingEventSource.Manual.Widget)
                } else {
                    val uri = Uri.parse("nornetor.record.savepermission:SAVEPERMISSION")
                    val packageManager = context.packageManager
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity. The intent it returns already carries FLAG_ACTIVITY_NEW_TASK,
                    // which is needed to start an activity from a receiver context.
                    val launchIntent = packageManager.getLaunchIntentForPackage(context.packageName)
                    if (launchIntent != null) {
                        launchIntent.data = uri
                        // This check skips startActivity when no activity matches the intent with
                        // the URI attached, because that call would otherwise throw
                        // ActivityNotFoundException.
                        if (launchIntent.resolveActivity(packageManager) != null) {
                            context.startActivity(launchIntent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }
}
