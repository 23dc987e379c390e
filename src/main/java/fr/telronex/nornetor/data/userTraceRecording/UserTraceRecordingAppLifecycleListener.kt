/*
 * Forwards app lifecycle events to trace services, launching each handler as a new coroutine in
 * the given scope and returning its Job.
 */
package fr.telronex.nornetor.data.userTraceRecording

import fr.telronex.nornetor.AppLifecycleListener
import fr.telronex.nornetor.battery.UserTracePerformanceTrackerService
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

data class UserTraceRecordingAppLifecycleListener(
    val scope: CoroutineScope,
    private val userTraceRecordingService: UserTraceRecordingService,
    private val userTracePerformanceTrackerService: UserTracePerformanceTrackerService
) : AppLifecycleListener {
    /**
     * Pending traces are saved and uploaded without blocking the caller.
     */
    override fun appStarted() = scope.launch {
        userTraceRecordingService.saveAndUploadTraces()
    }

    override fun appTerminated() = scope.launch {
    }

    /**
     * Foreground and background handlers run in separate coroutines, so the order in which they
     * finish is not bound to the order of the calls.
     */
    override fun enterForeground() = scope.launch {
        userTracePerformanceTrackerService.onAppForegrounded()
    }

    override fun enterBackground() = scope.launch {
        userTracePerformanceTrackerService.onAppBackgrounded()
    }
}
